package com.dalvanor.xpt.n.launcher.api;

public final class R {}
