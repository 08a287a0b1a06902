/*
 * Backend replacement: the paths it serves, by the app's API client that calls them.
 */
package backend;

public class Routes {

    static void register(Backend backend) {
        CommonRoutes.register(backend);
        ShopRoutes.register(backend);
        UserRoutes.register(backend);
        TradeRoutes.register(backend);
        TradeMarketRoutes.register(backend);
        KeyCloudRoutes.register(backend);
        OrderRoutes.register(backend);
        RecordRoutes.register(backend);
        FarmRoutes.register(backend);
        DiscoveryRoutes.register(backend);
        QuestionRoutes.register(backend);
    }
}
