/*
 * Stand-in for libmegjb.so, the billing SDK's native library that MyApplication loads with
 * System.loadLibrary("megjb"). The billing SDK here (cn.cmgame.billing.api.GameInterface under
 * stubs/) is plain Java, so the library is empty: it only has to load.
 */
