/*
 * Views get request results through the inherited HttpCallback methods.
 */
package com.example.ydlm.ydbirdy.presenter;

import com.example.ydlm.ydbirdy.model.BaseProtocol;

public interface BaseView extends BaseProtocol.HttpCallback{
}
