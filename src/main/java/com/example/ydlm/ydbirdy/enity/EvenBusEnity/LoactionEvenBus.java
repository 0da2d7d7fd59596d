/*
 * An empty event type: posting one makes each registered order list reload its first page.
 */
package com.example.ydlm.ydbirdy.enity.EvenBusEnity;

public class LoactionEvenBus {
}
