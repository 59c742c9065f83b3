/*
 * Holds the header details of one truck sheet as plain strings: truck number and capacity, driver
 * name, mobile and licence number, rice mill name and miller ID, transport agency and its ID, and
 * the weighbridge. Each field has one getter and one setter. Because the class is Serializable, it
 * can ride in an Intent Bundle through putSerializable and getSerializable.
 * TruckSheetGenerationListActivity receives it that way and forwards it unchanged to
 * FinalTruckSheet.
 */
package com.example.a1429397.ppsmobile;

import java.io.Serializable;

/**
 * No constructor sets anything, so every field stays null until its setter runs, and readers must
 * allow for null.
 */
public class TopInfo implements Serializable {

	private String TruckCapacity;
	private String DriverMobileNumber;
	private String RiceMillName;
	private String TransportAgency;
	private String TruckNumber;
	private String DriverName;
	private String DriverLicenseNumber;
	private String MillerID;
	private String VehicleAgencyID;
	/**
	 * This field alone starts lowercase, but its accessors still follow the getWeighBridge and
	 * setWeighBridge pattern of the others.
	 */
	private String weighBridge;

	public String getTruckCapacity() {
		return TruckCapacity;
	}



	public void setTruckCapacity(String truckCapacity) {
		this.TruckCapacity = truckCapacity;
	}



	public String getDriverMobileNumber() {
		return DriverMobileNumber;
	}



	public void setDriverMobileNumber(String driverMobileNumber) {
		this.DriverMobileNumber = driverMobileNumber;
	}



	public String getRiceMillName() {
		return RiceMillName;
	}



	public void setRiceMillName(String riceMillName) {
		this.RiceMillName = riceMillName;
	}



	public String getTransportAgency() {
		return TransportAgency;
	}



	public void setTransportAgency(String transportAgency) {
		this.TransportAgency = transportAgency;
	}



	public String getTruckNumber() {
		return TruckNumber;
	}



	public void setTruckNumber(String truckNumber) {
		this.TruckNumber = truckNumber;
	}



	public String getDriverName() {
		return DriverName;
	}



	public void setDriverName(String driverName) {
		this.DriverName = driverName;
	}



	public String getDriverLicenseNumber() {
		return DriverLicenseNumber;
	}



	public void setDriverLicenseNumber(String driverLicenseNumber) {
		this.DriverLicenseNumber = driverLicenseNumber;
	}



	public String getMillerID() {
		return MillerID;
	}



	public void setMillerID(String millerID) {
		this.MillerID = millerID;
	}



	public String getVehicleAgencyID() {
		return VehicleAgencyID;
	}



	public void setVehicleAgencyID(String vehicleAgencyID) {
		this.VehicleAgencyID = vehicleAgencyID;
	}



	public String getWeighBridge() {
		return weighBridge;
	}



	public void setWeighBridge(String weighBridge) {
		this.weighBridge = weighBridge;
	}
}
