/*
 * Backend replacement: the paths of the mine tab's trade records, messages and favourites: the user's sell and buy orders, supply and purchase posts with their quotes, messages, collected offers.
 */
package backend;

class RecordRoutes {

    static void register(Backend b) {
    }
}
