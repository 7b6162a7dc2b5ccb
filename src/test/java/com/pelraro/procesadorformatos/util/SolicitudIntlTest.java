package com.pelraro.procesadorformatos.util;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;

/**
 * INTL requests and the errorINTL answer: what the builders write comes back through the parsers
 * of the same class.
 */
public class SolicitudIntlTest {

	private static final String REF25 = "OPERADOR00000000000000001";

	private static Date fecha(String ddMMyyyy) throws Exception {
		return new SimpleDateFormat("ddMMyyyy").parse(ddMMyyyy);
	}

	private static String dia(Date d) {
		return new SimpleDateFormat("ddMMyyyy").format(d);
	}

	private static EncabezadoVO encabezado() {
		EncabezadoVO e = new EncabezadoVO();
		e.setNumeroReferencia("REFCLIENTE01");
		e.setTipoProducto("008");
		e.setClaveUsuario("USUARIO001");
		e.setContrasenna("CLAVE123");
		e.setTipoConsulta("I");
		e.setCveTipoContrato("TC");
		e.setCveUnidadMonetaria("MN");
		e.setImporteContrato("12345");
		e.setIdioma("SP");
		e.setTipoSalida("01");
		e.setTamañoBloque("1");
		return e;
	}

	/** Name, first address, employer and authentication answers in slot 0; a second address in slot 1. */
	private static SolicitudVO[] solicitudes(String refOperador) throws Exception {
		SolicitudVO s = new SolicitudVO();
		s.setApellPaterno("PEREZ");
		s.setApellMaterno("LOPEZ");
		s.setPrimerNombre("JUAN");
		s.setSegundoNombre("CARLOS");
		s.setFechaNac(fecha("15031980"));
		s.setRfc("PELJ800315ABC");
		s.setNac("MX");
		s.setClaveImpuesto("XYZ1234");
		s.setDireccion("AV REFORMA 100");
		s.setColonia("CENTRO");
		s.setDelegMunic("CUAUHTEMOC");
		s.setCiudad("MEXICO");
		s.setEstado("DF");
		s.setCodigo("06000");
		s.setDatosDireccion(true);
		s.setNombreEmpresa("ACME SA");
		s.setDireccionEmp("INSURGENTES 500");
		s.setColoniaEmp("ROMA");
		s.setCiudadEmp("GUADALAJARA");
		s.setEstadoEmp("JAL");
		s.setCodigoEmp("44100");
		s.setNumTelefonoEmp("5555555555");
		s.setPuesto("GERENTE");
		s.setFechaContratacion(fecha("01022010"));
		s.setCveUnidadMonetaria("MN");
		s.setSueldo(25000);
		s.setCveSalarioBase("M");
		s.setDatosEmpleo(true);
		s.setTipoSalida("2");
		s.setRefOperador(refOperador);
		s.setCuentaConTDC("V");
		s.setCuatroDigitos("4321");
		s.setCreditoHipotecario("F");
		s.setCreditoAutomotriz("V");
		SolicitudVO s1 = new SolicitudVO();
		s1.setDireccion("CALLE JUAREZ 25");
		s1.setColonia("CENTRO");
		s1.setCiudad("TOLUCA");
		s1.setEstado("MEX");
		s1.setCodigo("52000");
		s1.setDatosDireccion(true);
		return new SolicitudVO[] { s, s1, new SolicitudVO(), new SolicitudVO() };
	}

	private static CuentaVO[] cuentas() {
		CuentaVO c = new CuentaVO();
		c.setNoCuenta("1234567890");
		c.setClaveOtorgante("0001234567");
		c.setNombreOtorgante("BANCO UNO");
		return new CuentaVO[] { c };
	}

	/** ES05 segment for a hand-built request body. */
	private static String fin(String cuerpo) {
		return cuerpo + "ES05" + String.format("%05d", cuerpo.length() + 15) + "0002**";
	}

	/** Request header in the 88-character layout desentramaEncabezado reads (contract CC, currency MN). */
	private static String encabezadoIntl() {
		return "INTL11" + REF25 + "008MX0000USUARIO001CLAVE123ICCMN000012345SP011HPLJ0000000";
	}

	/**
	 * HD request: header, the company segment EM in the layout desentramaCompania reads (query
	 * type, tag 00, RFC, name, the given paternal-surname field, address, state EM, postal code,
	 * tax key, phone), then the PA address the splitter needs to close EM.
	 */
	private static String solicitudCompania(String paterno) {
		return fin(encabezadoIntl() + "EM040001000110112ACM800101AB10307ACME SA" + paterno
				+ "0605LOPEZ0714AV REFORMA 1000906CENTRO1010CUAUHTEMOC1106TOLUCA1202EM130552000"
				+ "14025515105555555555" + "PA14AV REFORMA 1000402EM050552000");
	}

	private static void assertAutenticacion(SuperArrayVO r) {
		SolicitudVO s = r.getSolicitudVO(0);
		assertTrue(r.isAutenticacion());
		assertEquals("V", s.getCuentaConTDC());
		assertEquals("4321", s.getCuatroDigitos());
		assertEquals("F", s.getCreditoHipotecario());
		assertEquals("V", s.getCreditoAutomotriz());
		assertEquals("4321", r.getPreguntasVO(0).getReferencia());
		assertEquals("V", r.getPreguntasVO(2).getVfPregunta());
	}

	/** AU after the header; state, nationality and contract type read back. */
	@Test
	public void solicitudINTLRoundTripsThroughDesentramaINTL() throws Exception {
		String intl = new ConvertidorFormatos()
				.solicitudINTL(encabezado(), solicitudes(REF25), cuentas(), true, false).toString();
		assertTrue(intl, intl.startsWith("INTL11REFCLIENTE01             008MX0000USUARIO001CLAVE123"));
		assertTrue(intl, intl.contains("0402EM05055200"));
		ConvertidorFormatos cf = new ConvertidorFormatos();
		SuperArrayVO r = cf.desentramaINTL(intl);
		assertFalse(cf.errorINTL(false), r.getError());

		EncabezadoVO e = r.getEncabezadoVO();
		assertEquals("REFCLIENTE01", e.getNumeroReferencia().trim());
		assertEquals("008", e.getTipoProducto());
		assertEquals("USUARIO001", e.getClaveUsuario());
		assertEquals("CLAVE123", e.getContrasenna());
		assertEquals("MN", e.getCveUnidadMonetaria());
		assertEquals("NC", e.getCveTipoContrato());
		assertEquals("000012345", e.getImporteContrato());

		SolicitudVO s = r.getSolicitudVO(0);
		assertSolicitud(r);
		assertEquals("MX", s.getNac());
		assertEquals("CENTRO", s.getColonia());
		assertEquals("MEXICO", s.getCiudad());
		assertEquals("TOLUCA", r.getSolicitudVO(1).getCiudad());
		assertEquals("ROMA", s.getColoniaEmp());
		assertEquals("GUADALAJARA", s.getCiudadEmp());
		assertEquals("5555555555", s.getNumTelefonoEmp());
		assertEquals("0001234567", r.getCuentaVO(0).getClaveOtorgante());
		assertEquals(2, r.getFmtAutProducto());
	}

	/** What both request parsers read back: names, both addresses, the employer, the account and the answers. */
	private static void assertSolicitud(SuperArrayVO r) {
		SolicitudVO s = r.getSolicitudVO(0);
		assertEquals("PEREZ", s.getApellPaterno());
		assertEquals("LOPEZ", s.getApellMaterno());
		assertEquals("JUAN", s.getPrimerNombre());
		assertEquals("CARLOS", s.getSegundoNombre());
		assertEquals("15031980", dia(s.getFechaNac()));
		assertEquals("PELJ800315ABC", s.getRfc());
		assertEquals("XYZ1234", s.getClaveImpuesto());
		assertEquals("AV REFORMA 100", s.getDireccion());
		assertEquals("CUAUHTEMOC", s.getDelegMunic());
		assertEquals("DF", s.getEstado());
		assertEquals("06000", s.getCodigo());
		assertEquals("CALLE JUAREZ 25", r.getSolicitudVO(1).getDireccion());
		assertEquals("MEX", r.getSolicitudVO(1).getEstado());
		assertEquals("52000", r.getSolicitudVO(1).getCodigo());
		assertEquals("ACME SA", s.getNombreEmpresa());
		assertEquals("INSURGENTES 500", s.getDireccionEmp());
		assertEquals("JAL", s.getEstadoEmp());
		assertEquals("44100", s.getCodigoEmp());
		assertEquals("GERENTE", s.getPuesto());
		assertEquals("01022010", dia(s.getFechaContratacion()));
		assertEquals("MN", s.getCveUnidadMonetaria());
		assertEquals(Integer.valueOf(25000), s.getSueldo());
		assertEquals("M", s.getCveSalarioBase());
		assertEquals("1234567890", r.getCuentaVO(0).getNoCuenta());
		assertEquals("BANCO UNO", r.getCuentaVO(0).getNombreOtorgante());
		assertAutenticacion(r);
	}

	/** solicitudINTLBuro writes the sequence as the reference; its request parses back whole. */
	@Test
	public void solicitudINTLBuroRoundTripsWithSequenceAsReference() throws Exception {
		String intl = new ConvertidorFormatos()
				.solicitudINTLBuro(encabezado(), solicitudes(REF25), cuentas(), true, "SEC0001").toString();
		ConvertidorFormatos cf = new ConvertidorFormatos();
		SuperArrayVO r = cf.desentramaINTL(intl);
		assertFalse(cf.errorINTL(false), r.getError());
		assertEquals("SEC0001", r.getEncabezadoVO().getNumeroReferencia().trim());
		assertEquals("PEREZ", r.getSolicitudVO(0).getApellPaterno());
		assertEquals("MEX", r.getSolicitudVO(1).getEstado());
		assertEquals("BANCO UNO", r.getCuentaVO(0).getNombreOtorgante());
		assertAutenticacion(r);
	}

	/** A short operator reference is framed with a two-digit length, so the answers after it are read. */
	@Test
	public void shortOperatorReferenceKeepsTheFrame() throws Exception {
		String intl = new ConvertidorFormatos()
				.solicitudINTL(encabezado(), solicitudes("OPER1"), cuentas(), true, false).toString();
		assertTrue(intl, intl.contains("AU03RCN00012" + "0105OPER10201V"));
		SuperArrayVO r = new ConvertidorFormatos().desentramaINTL(intl);
		assertAutenticacion(r);
		assertEquals("PEREZ", r.getSolicitudVO(0).getApellPaterno());
	}

	/** Prima: AU after the header, tax key written as given, salary base written. */
	@Test
	public void primaSolicitudINTLRoundTripsThroughDesentramaINTL() throws Exception {
		String intl = new ConvertidorFormatosPrima().solicitudINTL(encabezado(), solicitudes(REF25), cuentas(), true).toString();
		assertTrue(intl, intl.contains("1507XYZ1234PA"));
		ConvertidorFormatosPrima cp = new ConvertidorFormatosPrima();
		SuperArrayVO r = cp.desentramaINTL(intl);
		assertFalse(cp.errorINTL(false), r.getError());
		EncabezadoVO e = r.getEncabezadoVO();
		assertEquals("REFCLIENTE01", e.getNumeroReferencia().trim());
		assertEquals("TC", e.getCveTipoContrato());
		assertEquals("MN", e.getCveUnidadMonetaria());
		assertSolicitud(r);
	}

	/** HD: the name segment is the company segment EM, then a PA address. */
	@Test
	public void hdDesentramaINTLReadsCompanySegment() throws Exception {
		ConvertidorFormatosHD hd = new ConvertidorFormatosHD();
		SuperArrayVO r = hd.desentramaINTL(solicitudCompania("0505PEREZ"));
		assertFalse(hd.errorINTL(false), r.getError());
		EncabezadoVO e = r.getEncabezadoVO();
		assertEquals(REF25, e.getNumeroReferencia());
		assertEquals("008", e.getTipoProducto());
		assertEquals("TC", e.getCveTipoContrato());
		assertEquals("MN", e.getCveUnidadMonetaria());
		SolicitudVO s = r.getSolicitudVO(0);
		assertEquals(1, s.getTipoConsulta());
		assertEquals("ACM800101AB1", s.getRfc());
		assertEquals("ACME SA", s.getPrimerNombre());
		assertEquals("PEREZ", s.getApellPaterno());
		assertEquals("LOPEZ", s.getApellMaterno());
		assertEquals("AV REFORMA 100", s.getDireccion());
		assertEquals("CENTRO", s.getColonia());
		assertEquals("CUAUHTEMOC", s.getDelegMunic());
		assertEquals("TOLUCA", s.getCiudad());
		assertEquals("MEX", s.getEstado());
		assertEquals("52000", s.getCodigo());
		assertEquals("55", s.getClaveImpuesto());
		assertEquals("5555555555", s.getNumTelefono());
	}

	/** solicitudHD writes the HD header line, the EM company line and the CI closing line. */
	@Test
	public void solicitudHDWritesHeaderCompanyAndClosingLines() throws Exception {
		EncabezadoVO e = encabezado();
		e.setConFolio("0012345678");
		SolicitudVO[] sol = solicitudes(REF25);
		sol[0].setFolio("0000009876");
		String hd = new ConvertidorFormatosHD().solicitudHD(e, sol).toString();
		String[] lineas = hd.split("\r\n");
		assertEquals(hd, 3, lineas.length);
		assertTrue(lineas[0], lineas[0].startsWith("HD04567800040000" + "0110USUARIO0010208CLAVE123"));
		assertEquals("EM049876000300101" + "13PELJ800315ABC0204JUAN0306CARLOS0405PEREZ0505LOPEZ"
				+ "0614AV REFORMA 10008050600009" + "06CENTRO1006MEXICO1102DF1202MX1301S1401R", lineas[1]);
		assertEquals("CI045678", lineas[2]);
	}

	/**
	 * A name segment missing a required field (first name, tag 02) is answered
	 * by errorINTL with required field 16 naming PN02 (ConvertidorFormatos and Prima).
	 */
	@Test
	public void errorINTLNamesMissingRequiredNameField() throws Exception {
		String sinNombre = fin(encabezadoIntl() + "PN05PEREZ0005LOPEZ"
				+ "PA14AV REFORMA 1000402DF050506000");
		ConvertidorFormatos cf = new ConvertidorFormatos();
		assertTrue(cf.desentramaINTL(sinNombre).getError());
		assertTrue(cf.errorINTL(false), cf.errorINTL(false).contains("1604PN02ES05"));
		ConvertidorFormatosPrima cp = new ConvertidorFormatosPrima();
		assertTrue(cp.desentramaINTL(sinNombre).getError());
		assertTrue(cp.errorINTL(false), cp.errorINTL(false).contains("1604PN02ES05"));
	}

	/** An empty maternal surname (PN tag 00) is read as NO PROPORCIONADO and the name after it still is. */
	@Test
	public void emptyMaternalSurnameKeepsTheFrame() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		SuperArrayVO r = cf.desentramaINTL(fin(encabezadoIntl() + "PN05PEREZ00000204JUAN0408150319800510PELJ800315"
				+ "PA14AV REFORMA 1000402DF050506000"));
		assertFalse(cf.errorINTL(false), r.getError());
		assertEquals("NO PROPORCIONADO", r.getSolicitudVO(0).getApellMaterno());
		assertEquals("JUAN", r.getSolicitudVO(0).getPrimerNombre());
	}

	/** HD: a company segment without its paternal surname (EM05) is answered naming EM05. */
	@Test
	public void hdErrorINTLNamesMissingCompanyField() throws Exception {
		ConvertidorFormatosHD hd = new ConvertidorFormatosHD();
		assertTrue(hd.desentramaINTL(solicitudCompania("")).getError());
		assertTrue(hd.errorINTL(false), hd.errorINTL(false).contains("1604EM05"));
	}
}
