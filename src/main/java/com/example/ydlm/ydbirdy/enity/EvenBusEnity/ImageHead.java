/*
 * An empty class with no fields or methods of its own.
 */
package com.example.ydlm.ydbirdy.enity.EvenBusEnity;

public class ImageHead {
}
