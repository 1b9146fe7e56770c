/*
 * Loads properties files from the classpath and caches one Properties object per file name in a
 * static map, with "/vdp.properties" as the default. Getters load a file lazily on its first use.
 * Typed getters parse the text and return the caller's default on a missing or bad value.
 * Fallbacks registered with addSpacialConf are merged into a file only when it is loaded, so they
 * must be added before that first access. setProperty changes only the cached copy.
 */
package com.melvavo.sdp.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Environment {

    /**
     * Logger object to log exception stack trace
     */
    protected static final Log log = LogFactory.getLog(Environment.class);

    private static String FILE_NAME = "/vdp.properties";

    private static Map<String, Properties> propertiesMap = new HashMap<>();

    /**
     * Filled only by addSpacialConf; its values serve as fallbacks for keys that are missing or
     * blank in a loaded file.
     */
    private static Map spacialConf = new HashMap();

    public static void initEnvironment() {
        initEnvironment(FILE_NAME);
    }

    public static void initEnvironment(String fileName) {
        Properties properties = getInitProperties(fileName);
        // Replaces any cached copy, so calling this again reloads the file and discards values set
        // through setProperty.
        propertiesMap.put(fileName, properties);
    }

    private Environment()
    {
    }

    public static void addSpacialConf(String name, String value) {
        spacialConf.put(name, value);
    }

    public static Properties getInitProperties(String fileName) {
        Properties result = new Properties();
        try (InputStream in = Environment.class.getResourceAsStream(fileName)) {
            // Names starting with "/" resolve from the classpath root. A missing file or an
            // IOException skips the fallback merge below and returns what was read.
            if (in == null) {
                throw new FileNotFoundException(fileName);
            }
            result.load(in);
            Iterator i = spacialConf.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry e = (Map.Entry)i.next();
                String key = (String)e.getKey();
                String value = (String)result.get(key);
                // A fallback is used only when the file lacks the key or gives it an empty value;
                // a non-empty file value wins.
                if ((value == null) || ("".equalsIgnoreCase(value))) {
                    value = (String)spacialConf.get(key);
                    result.put(key, value);
                }
            }
        }
        catch (FileNotFoundException e)
        {
            log.debug("Environment res file maybe not find:" + fileName);
            log.error("Environment error:", e);
            e.printStackTrace();
        }
        catch (IOException e)
        {
            log.debug("Environment res file maybe not find:" + fileName);
            log.error("Environment error:", e);
            e.printStackTrace();
        }

        return result;
    }

    public static String getStringProperty(String cfgFileName, String name, String defaultValue) {
        String retVal = getProperty(cfgFileName, name);
        if (retVal == null)
            retVal = defaultValue;
        return retVal;
    }

    public static Properties getProperties() {
        return getProperties(FILE_NAME);
    }

    public static Properties getProperties(String fileName) {
        return propertiesMap.get(fileName);
    }

    public static String getProperty(String name) {
        return getProperty(FILE_NAME, name);
    }

    public static String getProperty(String cfgFileName, String name) {
        // A missing file is still cached, as an empty Properties, so later lookups return null
        // without reading the file again.
        if (getProperties(cfgFileName) == null) {
            initEnvironment(cfgFileName);
        }
        return getProperties(cfgFileName).getProperty(name);
    }

    public static boolean setProperty(String cfgFileName, String name, String value) {
        // Nothing is stored if the file has not been loaded yet; the method returns true either
        // way.
        if (getProperties(cfgFileName) != null) {
            getProperties(cfgFileName).put(name, value);
        }
        return true;
    }

    public static int getIntProperty(String name, int defaultValue) {
        return getIntProperty(FILE_NAME, name, defaultValue);
    }

    public static int getIntProperty(String cfgFileName, String name, int defaultValue) {
        try {
            // Integer.parseInt(null) throws NumberFormatException, so a missing key also ends in
            // the first handler and returns defaultValue.
            return Integer.parseInt(getProperty(cfgFileName, name));
        }
        catch (NumberFormatException e) {
            System.err.println(name + "格式错误");
            return defaultValue;
        }
        catch (NullPointerException e) {
            System.err.println("未找到属性" + name);
            return defaultValue;
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }return defaultValue;
    }

    public static boolean getBooleanProperty(String name, boolean defaultValue) {
        return getBooleanProperty(FILE_NAME, name, defaultValue);
    }

    public static boolean getBooleanProperty(String cfgFileName, String name, boolean defaultValue)
    {
        try {
            String booleanValue = getProperty(cfgFileName, name);
            // Only "1", "true" or "yes" in any case count as true; any other value gives false,
            // and a missing key gives defaultValue.
            if (booleanValue == null) {
                return defaultValue;
            }
            if ("1".equalsIgnoreCase(booleanValue)) {
                return true;
            }
            if ("true".equalsIgnoreCase(booleanValue)) {
                return true;
            }
            return "yes".equalsIgnoreCase(booleanValue);
        } catch (NullPointerException e) {
            System.err.println("未找到属性" + name);
            return defaultValue;
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }return defaultValue;
    }

    public static long getLongProperty(String name, long defaultValue) {
        return getLongProperty(FILE_NAME, name, defaultValue);
    }

    public static long getLongProperty(String cfgFileName, String name, long defaultValue) {
        try {
            // As with the int form, a missing key makes Long.parseLong throw
            // NumberFormatException, and defaultValue is returned.
            return Long.parseLong(getProperty(cfgFileName, name));
        }
        catch (NumberFormatException e) {
            System.err.println(name + "格式错误");
            return defaultValue;
        }
        catch (NullPointerException e) {
            System.err.println("未找到属性" + name);
            return defaultValue;
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }return defaultValue;
    }

}
