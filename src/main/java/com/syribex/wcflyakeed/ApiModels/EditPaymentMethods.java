package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Which payment methods the backend offers for a booking (1 = shown), with the user's wallet and
 * corporate accounts.
 */
public class EditPaymentMethods {
    public int wallet;
    public int cc;
    public int sadad;
    public int esal;
    public int bank;
    public int corp;
    public UserWallet user_wallet;
    public List<UserProfile.CorpAccount> corp_list = new ArrayList<>();
    public WalletTopup wallet_topup;

    public boolean isShowWallet() {
        return wallet == 1;
    }

    public boolean isShowCreditCard() {
        return cc == 1;
    }

    public boolean isShowSadad() {
        return sadad == 1;
    }

    public boolean isShowEsal() {
        return esal == 1;
    }

    public boolean isShowBank() {
        return bank == 1;
    }

    public boolean isShowBankTransfer() {
        return bank == 1;
    }

    public boolean isShowCorporate() {
        return corp == 1;
    }

    public UserWallet getWallets() {
        return user_wallet != null ? user_wallet : new UserWallet();
    }

    /**
     * The smallest wallet balance asked for before booking, per flight type.
     */
    public static class WalletTopup {
        public String international;
    }
}
