/*
 * Backend replacement: the paths of the credit farm application and the trade profile (TradeApiClient).
 */
package backend;

class FarmRoutes {

    static void register(Backend b) {
    }
}
