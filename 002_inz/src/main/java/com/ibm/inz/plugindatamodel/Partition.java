/*
 * Value holder for one partition: its number, host name, the host's partition number and a switch
 * name.
 */
package com.ibm.inz.plugindatamodel;

import java.io.Serializable;

public class Partition implements Serializable {
	
	private String hostName;
	private int hostPartNumber;
	private int partitionNumber;
	private String switchName;
	
	/**
	 * The arguments come in a different order from the fields; switchName has no setter, so it can
	 * only be given here.
	 */
	public Partition (int partitionNumber, String hostName, int hostPartNumber, String switchName) {
		this.partitionNumber = partitionNumber;
		this.hostName = hostName;
		this.hostPartNumber = hostPartNumber;
		this.switchName = switchName;
	}
	public String getHostName() {
		return hostName;
	}
	public int getHostPartNumber() {
		return hostPartNumber;
	}
	public int getPartitionNumber() {
		return partitionNumber;
	}
	public String getSwitchName() {
		return switchName;
	}
	public void setHostName(String partitionHostName) {
		this.hostName = partitionHostName;
	}
	public void setHostPartNumber(int hostPartNumber) {
		this.hostPartNumber = hostPartNumber;
	}
	public void setPartitionNumber(int partitionNumber) {
		this.partitionNumber = partitionNumber;
	}

}
