/*
 * Resolves this host's IP address once, at class load, so configured paths can embed it:
 * getClusterLocation swaps every {cluster_node_ip} token for that address.
 */
package com.melvavo.sdp.cluster.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClusterLocationUtil
{
  private static final Logger logger = LoggerFactory.getLogger(ClusterLocationUtil.class);

  private static final String NODE_IP_KEY = "{cluster_node_ip}";
  /**
   * The braces are escaped because replaceAll reads its first argument as a regex, where an
   * unescaped brace is a syntax error.
   */
  private static final String NODE_IP_REGEXP_KEY = "\\{cluster_node_ip\\}";
  private static final String CLUSTER_NODE_IP = getNodeIp();

  public static String getNodeIp()
  {
    // Stays empty on UnknownHostException, so the token is then replaced by nothing.
    String nodeIp = "";
    try
    {
      InetAddress address = InetAddress.getLocalHost();
      nodeIp = address.getHostAddress();
      logger.debug("detected node ip address:" + nodeIp);
    } catch (UnknownHostException e) {
      e.printStackTrace();
      logger.error("detected node ip address error:", e);
    }
    return nodeIp;
  }

  // Replaces the {cluster_node_ip} placeholder with this node's local address
  public static String getClusterLocation(String location)
  {
    String retVal = location;
    logger.debug("prepare adjust cluster location");
    if (location.indexOf(NODE_IP_KEY) != -1)
    {
      logger.debug("find cluster location key:" + NODE_IP_KEY);
      retVal = location.replaceAll(NODE_IP_REGEXP_KEY, CLUSTER_NODE_IP);
      logger.debug("adjust from:" + location);
      logger.debug("adjust result:" + retVal);
    }
    return retVal;
  }
}
