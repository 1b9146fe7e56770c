/*
 * A log4j daily rolling appender that expands {cluster_node_ip} in its file path, giving each node
 * its own file.
 */
package com.melvavo.sdp.log4j;

import com.melvavo.sdp.cluster.util.ClusterLocationUtil;

import java.io.IOException;

import org.apache.log4j.DailyRollingFileAppender;

public class ClusterDailyRollingFileAppender extends DailyRollingFileAppender
{
  public void setFile(String file)
  {
    String val = file.trim();
    val = ClusterLocationUtil.getClusterLocation(val);
    // Only stores the name; log4j opens the file later through the four-argument setFile, whose
    // second expansion has no effect.
    this.fileName = val;
  }

  public synchronized void setFile(String fileName, boolean append, boolean bufferedIO, int bufferSize) throws IOException
  {
    String val = ClusterLocationUtil.getClusterLocation(fileName);
    super.setFile(val, append, bufferedIO, bufferSize);
  }
}
