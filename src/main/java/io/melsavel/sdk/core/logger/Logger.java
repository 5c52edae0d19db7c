/*
 * Keeps one static log level shared by every Logger instance, starting at VERBOSE.
 */
package io.melsavel.sdk.core.logger;

public class Logger {

    private static LogLevel level = LogLevel.VERBOSE;

}
