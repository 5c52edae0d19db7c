/*
 * Log levels; VERBOSE is the only value.
 */
package io.melsavel.sdk.core.logger;

public enum LogLevel {
    VERBOSE
}
