/*
 * Checks that the INTL report builders of ConvertidorFormatos, ConvertidorFormatosPrima and
 * ConvertidorFormatosHD write the expected tagged segments, and that the parsers of the same class
 * read the values back. The static fixture helpers build new value objects on every call, so a
 * test can change its own copy (CAN data, origin, dates) without affecting other tests. Most
 * round-trip tests follow one sequence: build the report, check fragments with contains or
 * matches, check the ES05 length with assertLongitudES05, parse the report with the same
 * converter, and check the result with assertLeido. The last test instead parses a hand-written HD
 * text whose lines end in CRLF.
 */
package com.pelraro.procesadorformatos.util;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.circulodecredito.dto.MensajeDTO;
import com.pelraro.procesadorformatos.vo.CANVO;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;

/**
 * INTL reports: built with the converters' builders and read back with
 * their own parsers.
 */
public class RespuestaIntlTest {

	/**
	 * The fixture summary writes this text, and the expected patterns and the read-back checks use
	 * it too. It is 22 characters long.
	 */
	private static final String DECLARACION = "NO RECONOZCO LA CUENTA";

	private static Date d(String ddMMyyyy) {
		try {
			// The ddMMyyyy pattern turns "15031980" into 15 March 1980 at midnight.
			return new SimpleDateFormat("ddMMyyyy").parse(ddMMyyyy);
		} catch (ParseException e) {
			// The checked ParseException is wrapped, so fixture helpers such as cuenta can call d
			// without declaring throws.
			throw new IllegalArgumentException(e);
		}
	}

	/** Compares the day only: the parsers' dates carry the milliseconds of the moment they ran. */
	private static void assertFecha(String ddMMyyyy, Date fecha) {
		assertNotNull(fecha);
		// Formatting back to ddMMyyyy drops the time of day, so the comparison holds whatever
		// milliseconds the parsed Date carries.
		assertEquals(ddMMyyyy, new SimpleDateFormat("ddMMyyyy").format(fecha));
	}

	/**
	 * With true, the INTL14 tests expect the report to start with INTL14 and the declaration
	 * segment to be CR05. With false, they expect INTL11 and CR04.
	 */
	private static EncabezadoVO encabezado(boolean intl12) {
		EncabezadoVO e = new EncabezadoVO();
		e.setNumeroReferencia("REF123");
		e.setClaveUsuario("USUARIO001");
		e.setNumeroOtorgante("000999");
		e.setINTL12(intl12);
		return e;
	}

	private static SolicitudVO[] solicitud() {
		// Every one of the four slots gets an empty object rather than null; only slot 0 is
		// filled.
		SolicitudVO[] s = new SolicitudVO[4];
		for (int i = 0; i < 4; i++)
			s[i] = new SolicitudVO();
		s[0].setApellPaterno("PEREZ");
		s[0].setApellMaterno("LOPEZ");
		s[0].setPrimerNombre("JUAN");
		s[0].setFechaNac(d("15031980"));
		s[0].setRfc("PELJ800315");
		// The score test expects this address as "PA10REFORMA 10": tag PA followed by its length
		// of 10 characters.
		s[0].setDireccion("REFORMA 10");
		s[0].setColonia("CENTRO");
		s[0].setDelegMunic("CUAUHTEMOC");
		s[0].setCiudad("MEXICO");
		s[0].setEstado("DF");
		s[0].setCodigo("06000");
		s[0].setDatosDireccion(true);
		s[0].setFolio("0012345678");
		s[0].setNac("MX");
		return s;
	}

	/** Tag 26 "97" maps to itself through the FrmPago catalog, so it reads back unchanged. */
	private static CuentaVO cuenta(String noCuenta, int impugnado, String fechaActualizacion) {
		CuentaVO c = new CuentaVO();
		// The update date is the value unificaINTL compares. Prima writes it right after TL08, as
		// in "TL0801022020".
		c.setFechaActualizacion(d(fechaActualizacion));
		// A nonzero count is written as tag 00 with length 01. For example, 5 gives "0001" plus
		// "5" inside "TL08...00015011...". With 0, the unifica expectations show no tag 00 at all.
		c.setRegImpugnado(impugnado);
		c.setClaveOtorgante("0000080008");
		c.setNombreOtorgante("BANCO UNO");
		c.setNoCuenta(noCuenta);
		c.setCveTipoResp("I");
		c.setTipoCta("R");
		c.setCveContrato("TC");
		c.setClaveUnidadMonetaria("MX");
		c.setFrecPagos("M");
		c.setFechaApertura(d("10012015"));
		c.setFechaRep(d("31012020"));
		c.setValorActivo(0L);
		c.setNumPagos(12L);
		c.setMontoPagar(500L);
		c.setCreditoMaximo(9000L);
		c.setSaldoActual(1200L);
		c.setLimiteCredito(10000L);
		c.setSaldoVencido(0L);
		c.setNumPagosVencidos(0L);
		c.setTotalPagoRep(3L);
		c.setFormaPagos("97");
		// The HD report expects this history as "2705X1111": tag 27, length 05.
		c.setFormaPagoHist("X1111");
		c.setCveOrigen("1");
		return c;
	}

	private static CuentaVO[] cuentas() {
		// There are two accounts. Both have the same update date, and only the number and the
		// dispute count differ. The tests look for each number as tag 04 with length 04, for
		// example "04041111".
		return new CuentaVO[] { cuenta("1111", 5, "01022020"), cuenta("2222", 0, "01022020") };
	}

	private static ConsultaEfectuadaVO consulta(String fecha, String otorgante, String importe) {
		ConsultaEfectuadaVO q = new ConsultaEfectuadaVO();
		q.setFechaRegistro(d(fecha));
		q.setNombreOtorgante(otorgante);
		// The INTL11 and HD parsers give this amount back padded to nine digits, so "1500" reads
		// back as "000001500".
		q.setImporteContrato(importe);
		return q;
	}

	private static ConsultaEfectuadaVO[] consultas() {
		return new ConsultaEfectuadaVO[] { consulta("05012020", "TIENDA A", "1500"),
				consulta("06012020", "TIENDA B", "2500") };
	}

	private static ResumenVO resumen() {
		ResumenVO r = new ResumenVO();
		r.setDeclaracion(DECLARACION);
		r.setScores(new String[] { "1" });
		r.setNombreScore("FICO");
		// In the score segment, tag 01 with length 04 carries this value ("01040650"), and tag 02
		// carries the reason ("0202D1").
		r.setValorScore("0650");
		r.setCodigoRazon1("D1");
		r.setNumControl("123456789");
		return r;
	}

	private static List<MensajeDTO> mensajesPLD() {
		MensajeDTO m = new MensajeDTO();
		m.setMensajePLD("ALERTA PLD");
		// A one-element list. The INTL11 test expects it as "PLD0210ALERTA PLD", where tag 02
		// announces the message's 10 characters.
		return Arrays.asList(m);
	}

	/** The total length the ES05 trailer announces is the report's real length. */
	private static void assertLongitudES05(String reporte) {
		// lastIndexOf takes the trailer rather than an earlier "ES05" inside the data. The five
		// digits after the tag must equal the whole length; for example, a 350-character report
		// must carry "ES0500350". The es > 0 check fails the test when the trailer is missing.
		int es = reporte.lastIndexOf("ES05");
		assertTrue(reporte, es > 0);
		assertEquals(reporte.length(), Integer.parseInt(reporte.substring(es + 4, es + 9)));
	}

	/** The accounts, inquiries, declaration and user key of the fixtures, read back. */
	private static void assertLeido(SuperArrayVO s) {
		// The error flag is checked first, so a failed parse is reported as such and not as an
		// index or null failure further down.
		assertFalse("error al leer el reporte", s.getError());
		CuentaVO[] c = s.getCuentaVO();
		assertEquals("1111", c[0].getNoCuenta());
		assertEquals(5, c[0].getRegImpugnado());
		assertEquals("2222", c[1].getNoCuenta());
		assertEquals(0, c[1].getRegImpugnado());
		// Both accounts come from the same cuenta fixture, so their shared fields are checked in
		// one loop.
		for (int i = 0; i < 2; i++) {
			assertFecha("01022020", c[i].getFechaActualizacion());
			assertFecha("10012015", c[i].getFechaApertura());
			assertEquals("TC", c[i].getCveContrato());
			assertEquals("97", c[i].getFormaPagos());
			assertEquals(Long.valueOf(1200), c[i].getSaldoActual());
			assertEquals(Long.valueOf(10000), c[i].getLimiteCredito());
		}
		ConsultaEfectuadaVO[] q = s.getConsultaEfectuadaVO();
		assertEquals("TIENDA A", q[0].getNombreOtorgante());
		assertFecha("05012020", q[0].getFechaRegistro());
		assertEquals("TIENDA B", q[1].getNombreOtorgante());
		assertFecha("06012020", q[1].getFechaRegistro());
		assertEquals(DECLARACION, s.getResumenVO().getDeclaracion());
		assertEquals("USUARIO001", s.getEncabezadoVO().getClaveUsuario());
	}

	// ---- ConvertidorFormatos ------------------------------------------------------------------

	/** INTL11, product 2 (tag 04 by product), PLD message segment after the declaration. */
	@Test
	public void respuestaINTL11SeLeeConSusValores() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		String r = cf.respuestaINTL(encabezado(false), solicitud(), cuentas(), resumen(), consultas(), true,
				2, false, false, 0, null, 2, false, mensajesPLD(), true, false).toString();

		assertTrue(r, r.startsWith("INTL11REF123"));
		// Each account number is written under tag 04 with length 04.
		assertTrue(r, r.contains("04041111") && r.contains("04042222"));
		// matches() must cover the whole string, hence the leading and trailing ".*". HR08 is
		// followed by eight digits that can differ from run to run, matched with \\d{8}. In the SC
		// segment, "0003002" carries the requested product 2 as three digits; the score test
		// expects "007" for product "7".
		assertTrue(r, r.matches(".*CR0400220000" + DECLARACION + "HR08\\d{8}0003PLD0210ALERTA PLD"
				+ "SC04FICO0003002010406500202D1ES05.*"));
		assertLongitudES05(r);

		SuperArrayVO s = cf.desentramaRespuestaINTL(r);
		assertLeido(s);
		// A count of zero means the parser recorded no faulty field while reading the report.
		assertEquals(0, cf.errorVO.getInfoErroneaCount());
		// Only the INTL11 converter's read-back of the amount is checked here, padded to nine
		// digits.
		assertEquals("000001500", s.getConsultaEfectuadaVO()[0].getImporteContrato());
	}

	/** INTL14 (CR05 declaration, 4500 in accounts), product 1 for a buro user, default PLD. */
	@Test
	public void respuestaINTL14ConPLDPorDefectoSeLeeConSusValores() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		String r = cf.respuestaINTL(encabezado(true), solicitud(), cuentas(), resumen(), consultas(), true,
				1, true, false, 0, null, 1, true, null, true, true).toString();

		assertTrue(r, r.startsWith("INTL14REF123"));
		assertTrue(r, r.contains("04041111") && r.contains("04042222"));
		// split with limit -1 keeps trailing empty strings, so length - 1 counts every occurrence,
		// even one at the very end. Two are expected.
		assertEquals(2, r.split("4500", -1).length - 1);
		// the default PLD segment is written, with tag 02 announcing its 30 characters
		assertTrue(r, r.matches(".*CR05000220000" + DECLARACION
				+ "HR08\\d{8}0003PLD0230ABCDEF0{16}\\d{8}SC04FICO.*"));
		assertLongitudES05(r);

		SuperArrayVO s = cf.desentramaRespuestaINTL(r);
		assertLeido(s);
		assertEquals(0, cf.errorVO.getInfoErroneaCount());
	}

	/** Buro pair, INTL14: tags 4500 and 55-61 read, an account without origin still written. */
	@Test
	public void respuestaINTLBuro14SeLeeConCANYCuentaSinOrigen() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		CuentaVO[] c = cuentas();
		// Only account 0 gets the credit identifier and the CAN data, and its read-back is checked
		// field by field below.
		c[0].setIdentificadorCredito("A");
		CANVO can = new CANVO();
		can.setIndEstatusCan(1);
		can.setNumOrdenPreOrigenCan(3L);
		can.setNumOrdenPreActualCan(12L);
		can.setFecAperturaCan(d("01012019"));
		can.setFecCancelaCan(d("02022019"));
		can.setHistoricoCanMen("111");
		can.setDcredfactCan(d("03032019"));
		can.setFechaRecienteHistoricoCan(d("04042019"));
		c[0].setCan(can);
		c[1].setCveOrigen(null);
		String r = cf.respuestaINTLBuro(encabezado(true), solicitud(), c, resumen(), consultas(), true, 2,
				false, null, false, false, 0, null, 2, true, mensajesPLD(), true, true).toString();

		assertTrue(r, r.startsWith("INTL14REF123"));
		assertTrue(r, r.contains("04042222"));
		assertTrue(r, r.contains("CR05000220000" + DECLARACION + "HR08"));
		assertLongitudES05(r);

		SuperArrayVO s = cf.desentramaRespuestaINTLBuro(r, false, null);
		assertLeido(s);
		assertEquals(0, cf.errorVO.getInfoErroneaCount());
		assertEquals(2, s.getCuentaVO().length);
		CuentaVO l = s.getCuentaVO()[0];
		assertEquals("A", l.getIdentificadorCredito());
		// The four BC fields are concatenated so that one assertion covers them: "I", "R", "CC"
		// and "M".
		assertEquals("IRCCM", l.getTipoResCtaBC() + l.getTipoCtaBC() + l.getTipoContratoBC() + l.getFrecPagosBC());
		assertEquals(Integer.valueOf(1), l.getCan().getIndEstatusCan());
		assertEquals(Long.valueOf(3), l.getCan().getNumOrdenPreOrigenCan());
		assertEquals(Long.valueOf(12), l.getCan().getNumOrdenPreActualCan());
		assertFecha("01012019", l.getCan().getFecAperturaCan());
		assertFecha("02022019", l.getCan().getFecCancelaCan());
		assertEquals("111", l.getCan().getHistoricoCanMen());
		assertFecha("03032019", l.getCan().getDcredfactCan());
		assertFecha("04042019", l.getCan().getFechaRecienteHistoricoCan());
	}

	/** Origin 0: the worst delay 13 months before January 2020 is written (tag 37) in December 2018. */
	@Test
	public void respuestaINTLBuroFechaDelPeorAtrasoDelHistorico() throws Exception {
		CuentaVO[] c = cuentas();
		c[0].setCveOrigen("0");
		// The history holds thirteen '1' characters followed by a '5'.
		c[0].setFormaPagoHist("11111111111115");
		String r = new ConvertidorFormatos().respuestaINTLBuro(encabezado(false), solicitud(), c, resumen(), consultas(), true,
				2, false, null, false, false, 0, null, 2, true, mensajesPLD(), false, true).toString();
		// The fragment reads as tag 36 with length 01 and value "0", then tag 37 with length 08
		// and the date "30122018".
		assertTrue(r, r.contains("36010370830122018"));
	}

	/** Monitor form of respuestaINTL without monitor data: 28 characteristics, not found. */
	@Test
	public void respuestaINTLMonitorSinDatosEscribeLasVeintiochoCaracteristicas() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		String r = cf.respuestaINTL(encabezado(false), solicitud(), resumen(), 1, false, false, null, false)
				.toString();

		// These two header characters are "0 " here and "1 " in the next test, where
		// existeInformacionCrediticia is TRUE.
		assertEquals("0 ", r.substring(47, 49));
		// The 28-character not-found text appears once for each of the 28 characteristics.
		assertEquals(28, r.split("NO SE ENCONTRO EL EXPEDIENTE", -1).length - 1);
		// The first characteristic comes after the PA address segment. Its tag 00 is "01" plus
		// "1", tag 02 is empty ("0200"), and tag 03 carries the 28-character text.
		assertTrue(r, r.indexOf("CL0110001101055788102000328NO SE ENCONTRO EL EXPEDIENTECL") > r.indexOf("PA10"));
		// The last characteristic carries number 28 as "0228" and sits right before ES05.
		assertTrue(r, r.contains("CL01100022801055788502000328NO SE ENCONTRO EL EXPEDIENTEES05"));
		assertLongitudES05(r);
	}

	/** Each characteristic carries its own value, whatever order getMethods() returns. */
	@Test
	public void respuestaINTLMonitorEscribeCadaCaracteristicaConSuValor() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		IntlMonitorVO m = new IntlMonitorVO();
		m.setExisteInformacionCrediticia(Boolean.TRUE);
		for (java.lang.reflect.Method x : IntlMonitorVO.class.getMethods())
			if (x.getName().startsWith("setID"))
				x.invoke(m, "V" + x.getName().substring(5, x.getName().indexOf('_')));
		String r = cf.respuestaINTL(encabezado(false), solicitud(), resumen(), 1, false, false, m, true)
				.toString();

		assertEquals("1 ", r.substring(47, 49));
		assertEquals(28, r.split("CL01100", -1).length - 1);
		// With data, tag 02 carries the value, for example "0202V1", and the not-found text is
		// absent.
		assertTrue(r, r.indexOf("CL0110001101055788102" + "02V1CL") > r.indexOf("PA10"));
		assertTrue(r, r.contains("CL01100022801055788502" + "03V28ES05"));
	}

	@Test
	public void respuestaINTLScoreEscribeElScoreDelProductoSolicitado() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		EncabezadoVO e = encabezado(false);
		// The requested product "7" is written in the score segment as "007".
		e.setTipoProductoSolicitud("7");
		String r = cf.respuestaINTLScore(e, solicitud()[0], resumen(), true, 1, false).toString();

		assertTrue(r, r.startsWith("INTL11REF123"));
		assertTrue(r, r.contains("PA10REFORMA 10"));
		assertTrue(r, r.contains("SC04FICO0003007010406500202D1ES05"));
		// The report ends with tag 00 carrying the 9-digit control number ("0009123456789"), then
		// tag 01 carrying "**".
		assertTrue(r, r.endsWith("00091234567890102**"));
		assertLongitudES05(r);
	}

	// ---- ConvertidorFormatosPrima -------------------------------------------------------------

	@Test
	public void primaRespuestaINTLSeLeeConSusValores() throws Exception {
		ConvertidorFormatosPrima p = new ConvertidorFormatosPrima();
		String r = p.respuestaINTL(encabezado(false), solicitud(), cuentas(), resumen(), consultas(), true, 1)
				.toString();

		// Reading the fragment in order: the update date after TL08, tag 00 for the dispute count
		// 5, tag 01 for the 10-character grantor key, tag 02 for the 9-character name, and tag 04
		// for the account number.
		assertTrue(r, r.contains("TL080102202000015011000000800080209BANCO UNO04041111"));
		assertTrue(r, r.contains("CR0400220000" + DECLARACION + "SC04FICO"));
		assertLongitudES05(r);

		SuperArrayVO s = p.desentramaRespuestaINTL(r);
		assertLeido(s);
	}

	/** Both converters keep the newer copy of an account held by both reports, in any order. */
	@Test
	public void unificaINTLConservaLaCopiaMasRecienteDeUnaCuenta() throws Exception {
		ConvertidorFormatosPrima p = new ConvertidorFormatosPrima();
		// The first report holds account 1111 with the older date, 01-02-2020.
		String cc = p.respuestaINTL(encabezado(false), solicitud(),
				new CuentaVO[] { cuenta("1111", 0, "01022020") }, resumen(), consultas(), true, 1).toString();
		CuentaVO nueva = cuenta("1111", 0, "01032020");
		CuentaVO otra = cuenta("2222", 0, "15012020");
		// The second report holds the newer copy of 1111 and account 2222. It is built in both
		// orders, so the result cannot depend on which account comes first.
		String[] bcs = {
				p.respuestaINTL(encabezado(false), solicitud(), new CuentaVO[] { nueva, otra }, resumen(),
						consultas(), true, 1).toString(),
				p.respuestaINTL(encabezado(false), solicitud(), new CuentaVO[] { otra, nueva }, resumen(),
						consultas(), true, 1).toString() };
		ConvertidorFormatos cf = new ConvertidorFormatos();
		for (String bc : bcs) {
			for (String u : new String[] { p.unificaINTL(cc, bc), cf.unificaINTL(cc, bc) }) {
				assertTrue(u, u.contains("TL0801032020011000000800080209BANCO UNO04041111"));
				// The older copy's date must be gone, and 1111 must appear exactly once.
				assertFalse(u, u.contains("TL0801022020"));
				assertEquals(1, u.split("04041111", -1).length - 1);
				assertTrue(u, u.contains("TL0815012020011000000800080209BANCO UNO04042222"));
				assertLongitudES05(u);
			}
			// Only the Prima parser reads the merged report back. The merged account 1111 comes
			// first and carries the newer date.
			SuperArrayVO s = p.desentramaRespuestaINTL(p.unificaINTL(cc, bc));
			assertFalse(s.getError());
			assertEquals("1111", s.getCuentaVO()[0].getNoCuenta());
			assertFecha("01032020", s.getCuentaVO()[0].getFechaActualizacion());
		}
	}

	// ---- ConvertidorFormatosHD ----------------------------------------------------------------

	private static EncabezadoVO encabezadoHD(String folio) {
		EncabezadoVO e = encabezado(false);
		e.setNumeroReferencia("REFHD01");
		// The HD header expects only the last four digits of this folio: "HD045678".
		e.setConFolio(folio);
		return e;
	}

	@Test
	public void hdRespuestaINTLHDEscribeReferenciaFolioYValores() throws Exception {
		ConvertidorFormatosHD hd = new ConvertidorFormatosHD();
		String r = hd.respuestaINTLHD(encabezadoHD("0012345678"), solicitud(),
				new CuentaVO[] { cuenta("1111", 5, "01022020") }, resumen(), true, 2).toString();

		// The reference REFHD01 is padded with spaces to 25 characters before MX.
		assertTrue(r, r.startsWith("HD045678REFHD01                  MX0000USUARIO0011 EM045678"));
		assertTrue(r, r.contains("0110PELJ8003150204JUAN0405PEREZ0505LOPEZ"));
		assertTrue(r, r.contains("TL080102202000015011000000800080209BANCO UNO04041111"));
		// This fragment has tag 13 for the opening date, tag 17 for the report date, tag 26 for
		// the payment form "97" and tag 27 for the history "X1111".
		assertTrue(r, r.contains("130810012015170831012020210490002204120023051000024010250102602972705X1111"));
		assertTrue(r, r.contains("CR0400220000" + DECLARACION + "SC04FICO"));
		assertLongitudES05(r);
	}

	/** An HD response in its own line layout (HD, EM, CR, ER, CI lines, CRLF ends). */
	@Test
	public void hdDesentramaRespuestaINTLHDLeeCadaLinea() throws Exception {
		// In this text, "00045678" is tag 00 with length 04 and folio "5678". In the EM line,
		// "00011" is tag 00 carrying query type 1, and "CR0512345" gives the grantor key "12345".
		// The second ER omits several tags to show that optional fields can be skipped.
		String texto = "HD04R001" + "00045678" + "0101A" + "0210USUARIO001" + "030815012020\r\n"
				+ "EM040001" + "00011" + "0113PELJ800315ABC" + "0304JUAN" + "0505PEREZ" + "0605LOPEZ"
				+ "0710REFORMA 10" + "0906CENTRO" + "1010CUAUHTEMOC" + "1106MEXICO" + "1203AGS"
				+ "130520000" + "1401X\r\n"
				+ "CR0512345" + "01041111" + "0209BANCO UNO" + "050810012015" + "0802CC"
				+ "180831012020" + "230511111\r\n"
				+ "ER0805012020" + "01100000080008" + "0208TIENDA A" + "031155512345678" + "0402TC"
				+ "0502MX" + "0609000001500" + "0701I" + "0801N"
				+ "ER0806012020" + "0208TIENDA B" + "0609000002500\r\n"
				+ "CI040000" + "00045678" + "0209123456789\r\n";
		SuperArrayVO s = new ConvertidorFormatosHD().desentramaRespuestaINTLHD(texto);

		assertFalse(s.getError());
		EncabezadoVO e = s.getEncabezadoVO();
		assertEquals("R001", e.getNumeroReferencia());
		assertEquals("5678", e.getConFolio());
		assertEquals("A", e.getClaveRetorno());
		assertEquals("USUARIO001", e.getClaveUsuario());
		assertFecha("15012020", e.getFechaConsulta());
		SolicitudVO em = s.getSolicitudVO(0);
		assertEquals(1, em.getTipoConsulta());
		assertEquals("PELJ800315ABC", em.getRfc());
		assertEquals("JUAN", em.getPrimerNombre());
		assertEquals("PEREZ", em.getApellPaterno());
		assertEquals("LOPEZ", em.getApellMaterno());
		assertEquals("REFORMA 10", em.getDireccion());
		assertEquals("CENTRO", em.getColonia());
		assertEquals("CUAUHTEMOC", em.getDelegMunic());
		assertEquals("MEXICO", em.getCiudad());
		assertEquals("AGS", em.getEstado());
		assertEquals("20000", em.getCodigo());
		assertEquals("X", em.getClaveImpuesto());
		assertEquals(1, s.getCuentaVO().length);
		CuentaVO c = s.getCuentaVO()[0];
		assertEquals("12345", c.getClaveOtorgante());
		assertEquals("1111", c.getNoCuenta());
		assertFecha("10012015", c.getFechaApertura());
		// The observation comes from CR tag 08 ("0802CC"), the closing date from tag 18, and the
		// history from tag 23.
		assertEquals("CC", c.getCveobservacion());
		assertFecha("31012020", c.getFechaCierreCta());
		assertEquals("11111", c.getHistPagos());
		ConsultaEfectuadaVO q = s.getConsultaEfectuadaVO()[0];
		assertFecha("05012020", q.getFechaRegistro());
		assertEquals("0000080008", q.getClaveOtorgante());
		assertEquals("TIENDA A", q.getNombreOtorgante());
		assertEquals("55512345678", q.getNumTelOtorgante());
		assertEquals("TC", q.getCveContrato());
		assertEquals("MX", q.getClaveUnidadMonetaria());
		assertEquals("000001500", q.getImporteContrato());
		assertEquals("I", q.getCveTipoResp());
		// The second inquiry, below, has no tags 01, 03 to 05, 07 or 08; only its date, name and
		// amount are checked.
		assertEquals("N", q.getConsNuevo());
		q = s.getConsultaEfectuadaVO()[1];
		assertFecha("06012020", q.getFechaRegistro());
		assertEquals("TIENDA B", q.getNombreOtorgante());
		assertEquals("000002500", q.getImporteContrato());
		assertEquals("123456789", s.getResumenVO().getNumControl());

		// An empty folio (HD tag 00) is accepted and the fields after it are still read.
		s = new ConvertidorFormatosHD().desentramaRespuestaINTLHD(texto.replaceFirst("00045678", "0000"));
		assertFalse(s.getError());
		assertEquals("A", s.getEncabezadoVO().getClaveRetorno());
		assertEquals("USUARIO001", s.getEncabezadoVO().getClaveUsuario());
	}
}
