/*
 * Web application context that loads XML bean definitions and passes every resource location
 * through ClusterLocationUtil.getClusterLocation before resolving it. The rewritten string becomes
 * a classpath resource if it has the "classpath:" prefix, a URL resource if java.net.URL accepts
 * it, and otherwise a path resource.
 */
package com.melvavo.sdp.spring.context.support;

import com.melvavo.sdp.cluster.util.ClusterLocationUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.util.Assert;
import org.springframework.web.context.support.XmlWebApplicationContext;

public class ClusterXmlWebApplicationContext extends XmlWebApplicationContext
{
    
    private static final Logger logger = LoggerFactory.getLogger(ClusterXmlWebApplicationContext.class);
    
    public Resource getResource(String location)
    {
        Assert.notNull(location, "Location must not be null");
        
        // Rewrite happens first, so the prefix checks below apply to the cluster location, not the
        // requested one.
        location = ClusterLocationUtil.getClusterLocation(location);

        if (location.startsWith(CLASSPATH_URL_PREFIX))
        {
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
                // Non-URL strings such as "/WEB-INF/app.xml" fall to the web context's path
                // lookup, which resolves them against the servlet context.
                return getResourceByPath(location);
            }
        }
    }
}
