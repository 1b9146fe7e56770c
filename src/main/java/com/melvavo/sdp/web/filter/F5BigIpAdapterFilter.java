package com.melvavo.sdp.web.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
* @ClassName: F5BigIpAdapterFilter 
*/

public class F5BigIpAdapterFilter implements Filter {
	
	 protected final Log log = LogFactory.getLog(getClass());
	 

	public static boolean isEmpty(String string) {
	      return string == null || string.length() == 0;
	  }
	 
	 /**
	  * <p>Checks if a String is not empty ("") and not null.</p>
	  *
	  * <pre>
	  * StringUtils.isNotEmpty(null)      = false
	  * StringUtils.isNotEmpty("")        = false
	  * StringUtils.isNotEmpty(" ")       = true
	  * StringUtils.isNotEmpty("bob")     = true
	  * StringUtils.isNotEmpty("  bob  ") = true
	  * </pre>
	  *
	  * @param str  the String to check, may be null
	  * @return <code>true</code> if the String is not empty and not null
	  */
	 public static boolean isNotEmpty(String str) {
	     return !isEmpty(str);
	 }
	 
    /**
     * <p>Checks if a String is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is null, empty or whitespace
     */
    public static boolean isBlank(String str) {
        // trim removes every char up to ' ', so tabs and control characters also count as blank.
        if (!isEmpty(str) && str.trim().length() != 0) {
            return false;
        }
        return true;
    }
     
     
    /**
     * <p>Checks if a String is not empty (""), not null and not whitespace only.</p>
     *
     * <pre>
     * StringUtils.isNotBlank(null)      = false
     * StringUtils.isNotBlank("")        = false
     * StringUtils.isNotBlank(" ")       = false
     * StringUtils.isNotBlank("bob")     = true
     * StringUtils.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is
     *  not empty and not null and not whitespace
     * 
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
    
 	/**
	 * Retrieves the property of the named parameter from
	 * {@link FilterConfig}.
	 * <p/>
	 * If the value is blank, an empty string is returned.
	 * 
	 * @param filterConfig
	 *            the config of this filer as given during
	 *            {@link #init(FilterConfig)}.
	 * @param fieldName
	 *            the name of the field whose value is being searched for.
	 * @param defaultValue
	 *            not used.
	 * @return the field's value as found in {@link FilterConfig} or an
	 *         empty string if the value is blank.
	 */
	protected final String getPropertyFromInitParams(FilterConfig filterConfig,
			String fieldName, String defaultValue) {
		String value;

		// The value is kept as read, with no trimming, once it has any non-whitespace character; "
		// https " stays " https ".
		if (isNotBlank((value = filterConfig.getInitParameter(fieldName)))) {
			log.info("Property [" + fieldName
					+ "] loaded from FilterConfig.getInitParameter with value ["
					+ value + "]");
		} else {
		
			value="";
		}

		return value;
	}
	
	@Override
	public void destroy() {
	}
	
	private boolean isForceUseHttpsRedirect=false;
	private String f5OriginalClientIpHttpHeaderKey="";
	private String f5OriginalClientIpHttpHeaderKeyEx="";

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
    	    	
		// A missing or blank init parameter yields "" here, not the name passed as the third
		// argument.
		this.f5OriginalClientIpHttpHeaderKey=this.getPropertyFromInitParams(filterConfig, "f5OriginalClientIpHttpHeaderKey", "X-Forwarded-For");
		this.f5OriginalClientIpHttpHeaderKeyEx=this.getPropertyFromInitParams(filterConfig, "f5OriginalClientIpHttpHeaderKeyEx", "X-Remote-Addr");
		// parseBoolean is true only for "true" in any case, so a missing, blank or misspelled
		// parameter leaves forcing off.
		this.isForceUseHttpsRedirect=Boolean.parseBoolean(this.getPropertyFromInitParams(filterConfig, "isForceUseHttpsRedirect", "false"));
			
	}

      
	public boolean isAccessByF5(HttpServletRequest req){
		
    	  //是否启用强制f5的应用服务器转发,默认false,则根据f5的两个http的header条件判断
    	  if(isForceUseHttpsRedirect){
    		  return true;
    	  }
     	
			String clientIP = req.getHeader(this.f5OriginalClientIpHttpHeaderKey);
			// A header counts only when present, non-empty and not "unknown" in any case;
			// "unknown" is a client IP value that cannot be resolved.
			if (clientIP != null && clientIP.length() != 0 && !"unknown".equalsIgnoreCase(clientIP)) {
				return true;
		     }
			
			//扩展的header键值
			clientIP = req.getHeader(this.f5OriginalClientIpHttpHeaderKeyEx);
			if (clientIP != null &&clientIP.length() != 0 &&  !"unknown".equalsIgnoreCase(clientIP)) {
				return true;
		    }
			
			return false;
    }


    @Override
	public void doFilter(ServletRequest servletRequest,
			ServletResponse response, FilterChain filterChain)
			throws IOException, ServletException {
	
    	  // The casts assume an HTTP container; a non-HTTP request fails here with a
    	  // ClassCastException before the chain runs.
    	  boolean isByF5 = this.isAccessByF5((HttpServletRequest) servletRequest);
    	 
		  this.log.debug("F5BigIpAdapterFilter..isByF5["+isByF5+"]..doFilter");
    		  			  
		 HttpServletResponse resp=(HttpServletResponse) response;
		 
	 	 // Both wrappers go down the chain, so every later filter and servlet sees the
	 	 // rewritten scheme for this request, and its redirects are logged.
	 	 HttpServletRequest reqWrapper=new F5HttpServletRequestWrapper((HttpServletRequest) servletRequest, isByF5);
	     filterChain.doFilter(reqWrapper, new F5HttpServletResponseWrapper(resp, isByF5));
		 
	}
    
 
    final class F5HttpServletResponseWrapper extends  HttpServletResponseWrapper {
    	
    	private final boolean isByF5;
    	
       
        public F5HttpServletResponseWrapper(final HttpServletResponse response, final boolean isByF5) {
        	
            super(response);
            this.isByF5 = isByF5;
    					
            
        }//end method
        
        
     
        @Override
        public void sendRedirect(final String location) throws IOException{
        	
        	if(this.isByF5){
        		 // This reads the outer filter's flag, so the log shows the filter setting, not
        		 // this response's isByF5.
        		 log.info("isForceUseHttpsRedirect["+isForceUseHttpsRedirect+"]start sendRedirect:"+location);
        	}
        	
        	super.sendRedirect(location);
        
        	
        	if(this.isByF5){
        		log.info("isForceUseHttpsRedirect["+isForceUseHttpsRedirect+"] end sendRedirect:"+location);
        	}
        	
        }
                
    }//end class
	
    
    
    
    
    final class F5HttpServletRequestWrapper extends HttpServletRequestWrapper {
    	
    	/**
    	 * Fixed for the lifetime of one request, so the scheme answer cannot change midway through
    	 * it.
    	 */
    	private final boolean isF5;


       
         public F5HttpServletRequestWrapper(HttpServletRequest request, final boolean isByF5) {
             super(request);
             
 		    log.debug("HttpServletRequestWrapperFilter.F5HttpServletRequestWrapper.isForceUseHttpsRedirect["+isForceUseHttpsRedirect+"]...create");
 		    this.isF5  = isByF5;
					  			  

		}
 	
		//经F5访问时强制返回https
 	    @Override
 		public String getScheme() {
 			
 			 String scheme = super.getScheme();
 			
 			 // Only the scheme is overridden; isSecure, getServerPort and getRequestURL still
 			 // delegate to the wrapped request and keep their original values.
 			 if(this.isF5){
 				 log.info("is in f5 env,force set https schema");
 				 scheme =  "https";
 			 }
 			 
 			 return scheme;
 		}
         
       
    }//end class
    
}
