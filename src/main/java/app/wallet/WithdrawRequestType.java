/*
 * Request type; BackgroundRequest branches on ordinal, so order matters.
 */
package app.wallet;

public enum WithdrawRequestType {
    ListOfBanks,
    WithdrawFromWallet
}
