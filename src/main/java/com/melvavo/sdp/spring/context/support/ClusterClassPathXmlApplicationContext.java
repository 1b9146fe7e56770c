/*
 * Spring application context that loads its bean definitions from the classpath and changes how
 * each resource location is resolved before loading it. A location starting with "{APP_CONTEXT}"
 * is first turned into a file URL under the static appRootPath. Every location then passes through
 * ClusterLocationUtil.getClusterLocation. The result is sorted into a classpath, URL or plain-path
 * resource. The single-argument superclass constructor refreshes the context at once, so
 * appRootPath must be set before construction.
 */
package com.melvavo.sdp.spring.context.support;

import com.melvavo.sdp.cluster.util.ClusterLocationUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.util.Assert;

public class ClusterClassPathXmlApplicationContext extends ClassPathXmlApplicationContext
{
    /**
     * Shared by every instance; read only when a location starts with "{APP_CONTEXT}".
     */
    public static String appRootPath = "";
    
    private static final Logger logger = LoggerFactory.getLogger(ClusterClassPathXmlApplicationContext.class);
    
    public ClusterClassPathXmlApplicationContext(String location)
            throws BeansException
    {
       super(location);
    }
    
    public Resource getResource(String location)
    {
        Assert.notNull(location, "Location must not be null");

        if (location.startsWith("{APP_CONTEXT}"))
        {
            // The marker is swapped for a file URL, e.g. "{APP_CONTEXT}/conf/a.xml" with
            // appRootPath "/opt/app" becomes "file:/opt/app/conf/a.xml".
            location = "file:" + appRootPath + location.substring("{APP_CONTEXT}".length());
        }
        
        // Runs after the marker expansion, so the cluster rewrite sees the expanded "file:" form.
        location = ClusterLocationUtil.getClusterLocation(location);

        if (location.startsWith(CLASSPATH_URL_PREFIX))
        {
            // Drops the "classpath:" prefix and loads through this context's class loader.
            return new ClassPathResource(location.substring(CLASSPATH_URL_PREFIX.length()), getClassLoader());
        }
        else
        {
            try
            {
                URL url = new URL(location);
                return new UrlResource(url);
            }
            catch (MalformedURLException ex)
            {
                // Strings that are not URLs, such as "conf/a.xml", go to the superclass path
                // lookup.
                return getResourceByPath(location);
            }
        }
    }
}
