package menu;

/**
 * The screen a side (drawer) menu is built for. The menu builder marks that page's entry, and
 * DataRepository(page) finishes that page's open activity before another one starts. All is used
 * by screens that are not themselves a menu page.
 */
public enum DrawerMenuType {
    All,
    Dashboard,
    MyAdmission,
    AccountDetails,
    IncreaseCredit,
    Transactions,
    WithdrawFromWallet,
    Register,
    ResultPayment
}
