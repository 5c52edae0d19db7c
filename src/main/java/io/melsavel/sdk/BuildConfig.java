package io.melsavel.sdk;

public final class BuildConfig {
}
