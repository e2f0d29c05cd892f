/*
 * Helpers for the flight feed: code decoders and date reformatting used by the parser, a
 * stream-to-text reader, and a filter that splits a parsed feed into domestic or non-domestic
 * flights. The decoders map short codes to display words, and the filter relies on the exact word
 * "Domestic" that ctype_decode produces. All methods are static and keep no state.
 */
package gartaro.OtherClasses;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import gartaro.JSONObjects.FlightDataFeedObject;

public class Misc {
	/**
	 * Case-insensitive lookup of two-letter status codes. An unknown code such as "XX" comes back
	 * unchanged, and a null code throws.
	 */
	public static String status_decode(final String code) {
		if (code.equalsIgnoreCase("BO"))
			return "Boarding";
		if (code.equalsIgnoreCase("DI"))
			return "Diverted";
		if (code.equalsIgnoreCase("CA"))
			return "Cancelled";
		if (code.equalsIgnoreCase("LA"))
			return "Landed";
		if (code.equalsIgnoreCase("FC"))
			return "Final Call";
		if (code.equalsIgnoreCase("FZ"))
			return "Closed";
		if (code.equalsIgnoreCase("DP"))
			return "Departed";
		if (code.equalsIgnoreCase("DE"))
			return "Delayed";
		return code;
	}

	/**
	 * Any value other than "D" or "d", including the empty string, maps to "", so non-domestic
	 * flights carry an empty DomInt.
	 */
	public static String ctype_decode(final String code) {
		if (code.equalsIgnoreCase("D"))
			return "Domestic";
		else
			return "";
	}

	/**
	 * Reads the stream as UTF-8 line by line and joins the lines with no separator, so "ab\ncd"
	 * becomes "abcd", then trims both ends. Returns null if reading fails.
	 */
	public static String InputStreamToString(final InputStream in) {
		try {
			final InputStreamReader isr = new InputStreamReader(in, "UTF-8");

			final StringBuilder sb = new StringBuilder();
			final BufferedReader br = new BufferedReader(isr);

			for (String line = br.readLine(); line != null; line = br.readLine())
				sb.append(line);

			return sb.toString().trim();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String convertfrmt(final String date) {
		// SimpleDateFormat is lenient by default, so out-of-range parts such as month 13 roll over
		// into the next year rather than fail.
		final DateFormat inputDF = new SimpleDateFormat("yyyyMMdd");
		try {

			final Date Inputdate = inputDF.parse(date);
			// The output pattern gives the abbreviated weekday and month, the day without padding
			// and the four-digit year, in the default locale.
			return new SimpleDateFormat("EEE, MMM d, yyyy").format(Inputdate);
		} catch (final ParseException e) {
			e.printStackTrace();
			// On failure the exception's text is returned in place of a formatted date, so callers
			// always receive a string.
			return e.toString();
		}
	}

	/**
	 * Copies matching rows into a new object in two passes: first count to size the arrays, then
	 * copy at index j, keeping the original order. A null DomInt entry throws, since equals is
	 * called on it.
	 */
	public static FlightDataFeedObject filterdata(final FlightDataFeedObject fdo, final int type) {
		// type==1 keeps only Domestic flights, any other value keeps the non-Domestic ones
		if (type == 1) {
			int counter = 0;
			for (int i = 0; i < fdo.AirlineID.length; i++) {
				if (fdo.DomInt[i].equals("Domestic")) {
					counter++;
				}
			}
			final FlightDataFeedObject FilteredFlightDataFeedObject = new FlightDataFeedObject(counter);
			int j = 0;
			for (int i = 0; i < fdo.AirlineID.length; i++) {
				if (fdo.DomInt[i].equals("Domestic")) {
					FilteredFlightDataFeedObject.AirLineName[j] = fdo.AirLineName[i];
					FilteredFlightDataFeedObject.AirlineID[j] = fdo.AirlineID[i];
					FilteredFlightDataFeedObject.FlightID[j] = fdo.FlightID[i];
					FilteredFlightDataFeedObject.CarrierType[j] = fdo.CarrierType[i];
					FilteredFlightDataFeedObject.Route[j] = fdo.Route[i];
					FilteredFlightDataFeedObject.Scheduled[j] = fdo.Scheduled[i];
					FilteredFlightDataFeedObject.Estimated[j] = fdo.Estimated[i];
					FilteredFlightDataFeedObject.Status[j] = fdo.Status[i];
					FilteredFlightDataFeedObject.Gate[j] = fdo.Gate[i];

					FilteredFlightDataFeedObject.Date[j] = fdo.Date[i];
					FilteredFlightDataFeedObject.PrimaryFlight[j] = fdo.PrimaryFlight[i];
					FilteredFlightDataFeedObject.Country[j] = fdo.Country[i];
					FilteredFlightDataFeedObject.DomInt[j] = fdo.DomInt[i];
					j++;
				}

			}
			return FilteredFlightDataFeedObject;
		} else {
			// Rows whose DomInt is empty, or anything other than "Domestic", are counted and
			// copied here.
			int counter = 0;
			for (int i = 0; i < fdo.AirlineID.length; i++) {
				if (!fdo.DomInt[i].equals("Domestic")) {
					counter++;
				}
			}
			final FlightDataFeedObject FilteredFlightDataFeedObject = new FlightDataFeedObject(counter);
			int j = 0;
			for (int i = 0; i < fdo.AirlineID.length; i++) {
				if (!fdo.DomInt[i].equals("Domestic")) {
					FilteredFlightDataFeedObject.AirLineName[j] = fdo.AirLineName[i];
					FilteredFlightDataFeedObject.AirlineID[j] = fdo.AirlineID[i];
					FilteredFlightDataFeedObject.FlightID[j] = fdo.FlightID[i];
					FilteredFlightDataFeedObject.CarrierType[j] = fdo.CarrierType[i];
					FilteredFlightDataFeedObject.Route[j] = fdo.Route[i];
					FilteredFlightDataFeedObject.Scheduled[j] = fdo.Scheduled[i];
					FilteredFlightDataFeedObject.Estimated[j] = fdo.Estimated[i];
					FilteredFlightDataFeedObject.Status[j] = fdo.Status[i];
					FilteredFlightDataFeedObject.Gate[j] = fdo.Gate[i];

					FilteredFlightDataFeedObject.Date[j] = fdo.Date[i];
					FilteredFlightDataFeedObject.PrimaryFlight[j] = fdo.PrimaryFlight[i];
					FilteredFlightDataFeedObject.Country[j] = fdo.Country[i];
					FilteredFlightDataFeedObject.DomInt[j] = fdo.DomInt[i];
					j++;
				}

			}

			return FilteredFlightDataFeedObject;

		}
	}
}
