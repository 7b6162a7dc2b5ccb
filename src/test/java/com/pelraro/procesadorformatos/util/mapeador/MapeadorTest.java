package com.pelraro.procesadorformatos.util.mapeador;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** The code catalogs and the payment-form table of Mapeador. */
public class MapeadorTest {

	private static Mapeador m;

	@BeforeClass
	public static void setUp() throws Exception {
		m = new Mapeador();
	}

	/** A known code goes from the VO side (cb true, catalog "CB") to the INTL side and back. */
	@Test
	public void mapperTranslatesBothWays() throws Exception {
		assertEquals("CHS", m.mapper("Edo", "CHIS", true));
		assertEquals("CHIS", m.mapper("Edo", "CHS", false));
		assertEquals("EM", m.mapper("Edo", " MEX ", true)); // the key is trimmed
		assertEquals("MEX", m.mapper("Edo", "EM", false));
		assertEquals("DF", m.mapper("Edo", "CDMX", true));
		assertEquals("MX", m.mapper("Nac", "MX", true));
		assertEquals("I", m.mapper("TCuen", "F", true));
		assertEquals("F", m.mapper("TCuen", "I", false));
		assertEquals("H", m.mapper("TDom", "C", true));
		assertEquals("C", m.mapper("TDom", "H", false));
		assertEquals("M", m.mapper("EdoCivil", "C", true));
		assertEquals("C", m.mapper("EdoCivil", "M", false));
		assertEquals("J", m.mapper("TResp", "M", true));
		assertEquals("W", m.mapper("FPago", "S", true));
		assertEquals("S", m.mapper("FPago", "W", false));
		assertEquals("CC", m.mapper("TCont", "TC", true));
		assertEquals("FD", m.mapper("CObs", "FD", true));
		assertEquals("AD", m.mapper("CObs", "AD", false));
		assertEquals("04", m.mapper("FrmPago", "05", false));
		assertEquals("13", m.mapper("FrmPago", "96", false));
		assertEquals("V", m.mapper("HistPago", "1", false));
	}

	/** The rules of mapper: absent key "01", "??" two spaces, unknown catalog or null key "". */
	@Test
	public void mapperRules() throws Exception {
		assertEquals("01", m.mapper("TDom", "YY", true));
		assertEquals("01", m.mapper("Edo", "XXX", false));
		assertEquals("  ", m.mapper("FrmPago", "00", false));
		assertEquals("  ", m.mapper("HistPago", "0", false));
		// FrmPago exists only in the BC direction
		assertEquals("", m.mapper("FrmPago", "05", true));
		assertEquals("", m.mapper("NoExiste", "C", true));
		assertEquals("", m.mapper("TDom", null, true));
		// loaded catalogs that no converter reads still answer
		assertEquals("CC", m.mapper("TCred", "TC", true));
		assertEquals("01", m.mapper("TNeg", "X", true));
	}

	/** formaPago: frequency and days (or periods) late to MOP (true) or history code (false). */
	@Test
	public void formaPago() throws Exception {
		assertEquals("1", m.formaPago("S", "0", true));
		assertEquals("4", m.formaPago("S", "10", true));
		assertEquals("96", m.formaPago("S", "53", true));
		assertEquals("9", m.formaPago("S", "53", false));
		assertEquals("2", m.formaPago("Q", "2", true));
		assertEquals("7", m.formaPago("M", "12", true));
		assertEquals("4", m.formaPago("T", "1", true));
		assertEquals("5", m.formaPago("T", "1", false));
		assertEquals("96", m.formaPago("A", "1", true));
		assertEquals("7", m.formaPago("E", "2", true));
		// out of every range, or not a number: ""
		assertEquals("", m.formaPago("M", "-1", true));
		assertEquals("", m.formaPago("M", " 5", true));
	}

	/** formaPagoBCtoCC: the reverse lookup, MOP or history code back to the range's bounds. */
	@Test
	public void formaPagoBCtoCC() throws Exception {
		assertEquals("1", m.formaPagoBCtoCC("T", "5", true));
		assertEquals("1", m.formaPagoBCtoCC("T", "4", false));
		assertEquals("6", m.formaPagoBCtoCC("M", "7", true));
		assertEquals("12", m.formaPagoBCtoCC("M", "7", false));
		assertEquals("", m.formaPagoBCtoCC("B", "4", true)); // B has no MOP 4
		assertEquals("", m.formaPagoBCtoCC("B", "x", true));
		// the most severe row of every frequency (MOP 96, history 9) reverses too
		assertEquals("13", m.formaPagoBCtoCC("M", "96", true));
		assertEquals("999", m.formaPagoBCtoCC("M", "9", false));
	}

	/** Both mop overloads: " V", "--" and blanks first, the table next, and FD turning 96 into 99. */
	@Test
	public void mop() throws Exception {
		assertEquals("01", m.mop("M", " V"));
		assertEquals("UR", m.mop("M", "--"));
		assertEquals("UR", m.mop("M", "  "));
		assertEquals("6", m.mop("M", "05"));
		assertEquals("96", m.mop("M", "13"));
		assertEquals("", m.mop("M", null));

		assertEquals("01", m.mop("M", " V", "FD"));
		assertEquals("UR", m.mop("M", "--", "FD"));
		assertEquals("99", m.mop("M", "13", "FD"));
		assertEquals("96", m.mop("M", "13", "AD"));
		assertEquals("96", m.mop("M", "13", null));
		assertEquals("6", m.mop("M", "05", "FD")); // only 96 is turned into 99
	}

	/** mopHistorico: a history of two-character periods to one history code a period. */
	@Test
	public void mopHistorico() throws Exception {
		assertEquals("1U6", m.mopHistorico("M", " V--05"));
		assertEquals("U19", m.mopHistorico("M", "   V13"));
		assertEquals("135", m.mopHistorico("B", "000102"));
		assertEquals("", m.mopHistorico("M", " V0"));
		assertEquals("", m.mopHistorico("M", null));
	}
}
