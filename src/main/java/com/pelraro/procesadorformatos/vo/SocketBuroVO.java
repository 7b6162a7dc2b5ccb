/*
 * Holds the settings for one socket link: a host address string, a port, and two separate int
 * timeouts, one for connecting and one for reading, each stored and returned by plain accessors
 * with no range checks.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class SocketBuroVO implements Serializable {

 
	private static final long serialVersionUID = 1L;
	
	private String sIP;
    private int iPort;
    private int iTimeOutConn;
    private int iTimeOutRead;
	public String getsIP() {
		return sIP;
	}
	public void setsIP(String sIP) {
		this.sIP = sIP;
	}
	public int getiPort() {
		return iPort;
	}
	public void setiPort(int iPort) {
		this.iPort = iPort;
	}
	public int getiTimeOutConn() {
		return iTimeOutConn;
	}
	public void setiTimeOutConn(int iTimeOutConn) {
		this.iTimeOutConn = iTimeOutConn;
	}
	public int getiTimeOutRead() {
		return iTimeOutRead;
	}
	public void setiTimeOutRead(int iTimeOutRead) {
		this.iTimeOutRead = iTimeOutRead;
	}
    
    
    
}
