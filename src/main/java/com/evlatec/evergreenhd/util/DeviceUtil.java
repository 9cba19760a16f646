package com.evlatec.evergreenhd.util;

import java.util.UUID;

public class DeviceUtil {

    private static String cached;

    /**
     * 디바이스 식별값
     * 임의 UUID 기반이며 프로세스가 살아있는 동안만 캐시됨
     */
    public static String getStableDeviceId() {

        if (cached == null) {
            // Random per process, so the ID changes after every restart.
            cached = UUID.randomUUID().toString();
        }

        return cached;
    }
}
