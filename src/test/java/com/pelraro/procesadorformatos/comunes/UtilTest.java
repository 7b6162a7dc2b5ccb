/*
 * Pins the behaviour of Util's static date and text helpers with JUnit 4 assertions. Each test
 * feeds fixed inputs and compares the results with expected text, null or a thrown exception. A
 * change to a helper's accepted layouts, handling of impossible dates, filter modes or padding
 * therefore fails here.
 */
package com.pelraro.procesadorformatos.comunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** The date and text helpers of comunes/Util. */
public class UtilTest {

	/**
	 * Prints date and time in the JVM's default zone, so the 00:00:00 in the expectations checks
	 * that parsed dates land at midnight in that zone.
	 */
	private static String fmt(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}

	/** Date text in its several layouts to Date (at midnight) and back to text. */
	@Test
	public void dateConversions() throws Exception {
		assertEquals("2014-03-05 00:00:00", fmt(Util.dConvierteFecha("2014-03-05")));
		assertEquals("2014-03-05 00:00:00", fmt(Util.dConvierteFechaddmmyyyy("05032014")));
		assertEquals("2014-03-05 00:00:00", fmt(Util.dConvierteFechayyyymmdd("20140305")));
		// The input has letters before the eight digits, so the expected date requires those
		// letters to be ignored.
		assertEquals("2014-12-31 00:00:00", fmt(Util.dConvierteFechaddmmyyyy2("FNAC31122014")));
		assertNull(Util.dConvierteFecha(""));
		assertNull(Util.dConvierteFechaddmmyyyy(null));

		Date d = new SimpleDateFormat("ddMMyyyy").parse("05032014");
		assertEquals("2014-03-05", Util.sConvierteFecha(d));
		assertEquals("2014-12-25", Util.sConvierteFecha(new SimpleDateFormat("ddMMyyyy").parse("25122014")));
		assertEquals("05032014", Util.formatoFecha(d));
		// the date of the argument, the time of now
		assertEquals("2014-03-05", fmt(Util.dSetteaHoras(d)).substring(0, 10));
		// The no-argument overload returns the current time, so only its dd-MM-yyyy HH:mm:ss
		// layout is checked.
		assertTrue(Util.formatoFecha().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));

		assertEquals("2014-03-05", Util.sFormateaFecha("20140305"));
		assertEquals("2014-03-05", Util.sFormateaFecha("2014-03-05 00:00:00.0"));
		assertEquals("2014-03-05", Util.sFormateaFecha("2014-03-05"));
		assertNull(Util.sFormateaFecha("2014035"));

		// Matching of the period codes is case-sensitive: lower-case s gives 0, as does null.
		assertEquals(7, Util.sObtienePeriodo("S"));
		assertEquals(14, Util.sObtienePeriodo("C"));
		assertEquals(30, Util.sObtienePeriodo("M"));
		assertEquals(365, Util.sObtienePeriodo("A"));
		assertEquals(0, Util.sObtienePeriodo("s"));
		assertEquals(0, Util.sObtienePeriodo(null));
	}

	/** bValidaFecha: a real, past date of the last 100 years; unparseable text throws. */
	@Test
	public void validaFecha() throws Exception {
		assertTrue(Util.bValidaFecha("1980-01-01"));
		assertFalse(Util.bValidaFecha("2014-02-30")); // rolled over to March
		assertFalse(Util.bValidaFecha("2014-3-05"));
		assertFalse(Util.bValidaFecha("2999-01-01")); // future
		assertFalse(Util.bValidaFecha("1900-01-01")); // more than 100 years
		// Slash-separated text must throw ParseException rather than return false; fail runs only
		// if no exception arrives.
		try {
			Util.bValidaFecha("05/03/2014");
			fail("ParseException expected");
		} catch (ParseException expected) {
		}
	}

	/** Accents, eñes, normalization with the filters the converters use, zero padding. */
	@Test
	public void textHelpers() {
		assertEquals("ARBOL EXITO cancion", Util.quitaAcentos("ÁRBOL ÉXITO canción"));
		assertEquals("Nino PENA", Util.quitaEnes("Niño PEÑA"));
		assertEquals("Pena Avila u", Util.sNormalizaTexto("Peña Ávila ü€"));

		String s = "Jose\u0301 Pe\u00f1a-#1_*";
		// Mode 1 keeps letters, digits, spaces and '*' and drops '-', '#' and '_'. The é is one
		// composed character after NFC joins e and U+0301.
		assertEquals("José Peña1*", Util.sNormalizaTextoNFC(s, 1));
		assertEquals("Jos Pea1", Util.sNormalizaTextoNFC(s, 2));
		assertEquals("JosPea", Util.sNormalizaTextoNFC(s, 3));
		assertEquals("1", Util.sNormalizaTextoNFC(s, 4));
		// Mode 5 keeps '-' and '_' but drops '#', '*' and non-ASCII letters.
		assertEquals("Jos Pea-1_", Util.sNormalizaTextoNFC(s, 5));
		assertEquals("2014-03-05", Util.sNormalizaTextoNFC(" 2014-03-05 ", 6));
		assertEquals("José Peña1", Util.sNormalizaTextoNFC(s, 0));

		// colocaDos pads to two digits. colocaCuatro pads to four and never truncates, so 12345
		// stays 12345.
		assertEquals("05", Util.colocaDos(5));
		assertEquals("12", Util.colocaDos(12));
		assertEquals("0014", Util.colocaCuatro(14));
		assertEquals("12345", Util.colocaCuatro(12345));
	}
}
