/*
 * Holds parsed flight records as parallel string arrays of one fixed length, where the same index
 * in every array describes the same flight; the parser and the filter in Misc fill rows by that
 * shared index.
 */
package gartaro.JSONObjects;

public class FlightDataFeedObject {
	public String[] AirlineID, AirLineName, FlightID, Route, Scheduled, Estimated, Status, Gate, Terminal, CheckinArea,
			Date, PrimaryFlight, CarrierType, Country,DomInt;

	public FlightDataFeedObject(int size) {
		AirlineID = new String[size];
		AirLineName = new String[size];
		FlightID = new String[size];
		Route = new String[size];
		Scheduled = new String[size];
		Estimated = new String[size];
		Status = new String[size];
		Gate = new String[size];
		Terminal = new String[size];
		CheckinArea = new String[size];
		Date = new String[size];
		PrimaryFlight = new String[size];
		CarrierType = new String[size];
		Country = new String[size];
		DomInt = new String[size];
	}
}
