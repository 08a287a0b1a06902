/*
 * Holds app-wide constants: base server addresses for the shop, payment, market, measurement and
 * registration pages, intent and tag keys, result codes with user-facing messages, a page size and
 * a debug flag. Screens compare a response status against OK (0) to decide success; any other
 * status goes down their error path.
 */
package com.gallatec.ync;

public class Config {
        public static final String BASE_URL = "http://shops.farmapp.example/";
        
        public static final String BASE_ABCPAY_URL ="http://shops.farmapp.example/";
        // 供应大厅
        public static final String BASE_MARKET_URL = "http://shops.farmapp.example/mdg/supplyhall/list";
        public static final String BASE_PAY_URL ="http://www.harvest.example/";
        public static final String BASE_FENGSHOU_URL ="http://m.harvest.example/tag";
       // 测量
		public static final String BASE_MEASURE_URL = "http://measure.farmapp.example/";
		public static final String BASE_YNB_REG = "https://pay.farmapp.example/ynp-web/mobile/registInfo";
        public static final String STATIC_BASE_URL = "http://www.farmapp.example/"; 
        public static final  String MESSAGE_ID = "message_id";     
        // 支付结果广播的权限：只有同一签名的应用（本应用）能发送
        public static final String PAY_RESP_PERMISSION = "com.gallatec.ync.permission.PAY_RESP";
        /**
         * Unlike the other fields this one is not final, so any code can reassign it and the new
         * value is seen across the process.
         */
        public static int APPLY_RESOURCE = 0;
        // 错误提示标签
        public static final String TAG_ERROR = "tag_error";
        // 退出应用标签
        public static final String TAG_EXIT_APP = "exit_app";
        public static final int OK = 0;
        /**
         * The three error codes are consecutive from 1001 and sit beside three message strings
         * with matching suffixes.
         */
        public static final int ERROR_PARSER = 1001;
        public static final int ERROR_IO = 1002;
        public static final int ERROR_NET = 1003;
        public static final String ERROR_PARSER_MSG = "服务器繁忙,请您稍后再试";
        public static final String ERROR_IO_MSG = "系统繁忙，请您稍后再试";
        public static final String ERROR_NET_MSG = "请检查您的网络设置";
		public static final int PAGE_SIZE =20;
		
		  /** debug模式  **/
		public static final boolean DEBUG = false;
}
