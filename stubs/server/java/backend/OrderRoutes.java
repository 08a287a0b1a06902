/*
 * Backend replacement: the paths of the app's orders, payment and wallet (ShopApiClient, UserApiClient, PayApiClient): placing and paying orders, red packets, balance and subsidy, the YNB pay account.
 */
package backend;

class OrderRoutes {

    static void register(Backend b) {
    }
}
