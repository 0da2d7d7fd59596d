/*
 * Forwards the wallet screen's four requests to CommonProtocol: the wallet sum, the wallet
 * records, cashWallet and the cash history. Each takes a caller-built map, and results reach the
 * view through mBaseCallback with their request type.
 */
package com.example.ydlm.ydbirdy.presenter;

import android.content.Context;

import java.util.HashMap;

public class WithdrawPresenter extends BasePresenter{
    public WithdrawPresenter(BaseView baseView, Context context) {
        super(baseView, context);
    }

    public void searchUserWalletSum(HashMap<String, Object> params){
        mProtocol.searchUserWalletSum(mBaseCallback,params);
    }

    public void searchUserWallet(HashMap<String, Object> params){
        mProtocol.searchUserWallet(mBaseCallback,params);
    }

    public void cashWallet(HashMap<String, Object> params){
        mProtocol.cashWallet(mBaseCallback,params);
    }

    public void searchUserCashHistory(HashMap<String, Object> params){
        mProtocol.searchUserCashHistory(mBaseCallback,params);
    }

}
