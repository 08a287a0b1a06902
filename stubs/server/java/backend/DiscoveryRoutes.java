/*
 * Backend replacement: the paths of the find tab: formula fertilizer goods, soil tests and reports, machinery leasing and agencies.
 */
package backend;

class DiscoveryRoutes {

    static void register(Backend b) {
    }
}
