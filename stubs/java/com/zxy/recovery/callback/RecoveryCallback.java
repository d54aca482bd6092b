// Stand-in for Recovery (com.zxy.recovery): only the members this project calls.
package com.zxy.recovery.callback;

/** Told about an uncaught exception before the app is restarted. */
public interface RecoveryCallback {

    /** The full stack trace of the exception, causes included. */
    void stackTrace(String stackTrace);

    /** The innermost cause of the exception. */
    void cause(String cause);

    /** Type of the innermost cause and the class, method and line where it was thrown. */
    void exception(String throwExceptionType, String throwClassName, String throwMethodName, int throwLineNumber);

    void throwable(Throwable throwable);
}
