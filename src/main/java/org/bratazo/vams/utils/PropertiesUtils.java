/*
 * Looks up one key in alert.properties on the classpath, reloading the file on every call; an
 * absent key gives null, and a read error is rethrown unchecked.
 */
package org.bratazo.vams.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取类路径上的alert.properties
 */
public class PropertiesUtils {

    public static String getValue(String key) {
        Properties props = new Properties();
        try (InputStream in = PropertiesUtils.class.getResourceAsStream("/alert.properties")) {
            props.load(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return props.getProperty(key);
    }
}
