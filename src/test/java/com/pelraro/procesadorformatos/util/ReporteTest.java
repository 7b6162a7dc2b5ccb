package com.pelraro.procesadorformatos.util;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;

/**
 * Merged reports (unificaObjetos, unificaINTL), the authentication-product report
 * (respuestaINTLAutentica / calculaResumen), resumenConsolidado, reporteMonitor, getFolioTU, the
 * payment history, and filler inquiry dates.
 */
public class ReporteTest {

	private static Date fecha(String ddMMyyyy) throws Exception {
		return new SimpleDateFormat("ddMMyyyy").parse(ddMMyyyy);
	}

	/** The code compares inquiry dates with the current date, so these are relative to today. */
	private static Date haceDias(int dias) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -dias);
		return c.getTime();
	}

	/** Open revolving account opened 15/03/2015: limit 10000, balance 2500. */
	private static CuentaVO cuenta(String noCuenta, String otorgante, String prevencion) throws Exception {
		CuentaVO c = new CuentaVO();
		c.setNoCuenta(noCuenta);
		c.setNombreOtorgante(otorgante);
		c.setCvePrevencion(prevencion);
		c.setFechaApertura(fecha("15032015"));
		c.setTipoCta("R");
		c.setFormaPagos("1");
		c.setCreditoMaximo(10000L);
		c.setLimiteCredito(10000L);
		c.setSaldoActual(2500L);
		c.setSaldoVencido(0L);
		c.setMontoPagar(500L);
		c.setNumPagos(12L);
		return c;
	}

	private static ConsultaEfectuadaVO consulta(String otorgante, Date f) {
		ConsultaEfectuadaVO c = new ConsultaEfectuadaVO();
		c.setNombreOtorgante(otorgante);
		c.setFechaRegistro(f);
		return c;
	}

	/**
	 * A call-center result and a bureau result are merged; the newer bureau copy of the shared
	 * account replaces the CC one, the new bureau account is appended, declarations and inquiries are
	 * joined, and the rebuilt summary's NCuentasD counts the merged accounts with a
	 * prevention key (AD/DR) from both origins instead of keeping the first report's 7.
	 */
	@Test
	public void unificaObjetos() throws Exception {
		SuperArrayVO cc = new SuperArrayVO();
		cc.getEncabezadoVO().setNumeroOtorgante("000142");
		CuentaVO compartidaCC = cuenta("A1", "BANCO UNO", null);
		compartidaCC.setFechaActualizacion(fecha("01012020"));
		cc.setCuentaVO(new CuentaVO[] { compartidaCC, cuenta("C3", "BANCO TRES", "AD") });
		cc.getResumenVO().setNCuentasD(7);
		cc.getResumenVO().setDeclaracion("DECLARACION CC");
		cc.setConsultaEfectuadaVO(new ConsultaEfectuadaVO[] { consulta("BANCO UNO", haceDias(10)) });

		SuperArrayVO bc = new SuperArrayVO();
		CuentaVO compartidaBC = cuenta(" a1", "BANCO UNO", "DR");
		compartidaBC.setFechaRep(fecha("01022020"));
		compartidaBC.setHistPagos("1123");
		bc.setCuentaVO(new CuentaVO[] { compartidaBC, cuenta("B2", "BANCO NUEVO", "AD") });
		bc.getResumenVO().setDeclaracion("DECLARACION BC");
		bc.setConsultaEfectuadaVO(new ConsultaEfectuadaVO[] {
				consulta("BANCO DOS", haceDias(40)), consulta("BANCO DOS", haceDias(400)) });

		SuperArrayVO r = new ConvertidorFormatos().unificaObjetos(cc, bc, 1, "0", "XML", false, null);
		assertSame(cc, r);
		CuentaVO[] ctas = r.getCuentaVO();
		assertEquals(3, ctas.length);
		assertSame(compartidaBC, ctas[0]);
		assertEquals("C3", ctas[1].getNoCuenta());
		assertEquals("1", ctas[1].getCveOrigen());
		assertEquals("B2", ctas[2].getNoCuenta());
		assertEquals("0", ctas[2].getCveOrigen());
		// bureau history "1123" through the HistPago / FrmPago catalogs (XML format)
		assertEquals(" V V0102", ctas[0].getFormaPagoHist());
		assertEquals(2, ctas[0].getPeorAtrasoXML());
		assertEquals(2, r.getTipoHitBC());
		assertEquals("DECLARACION CC | DECLARACION BC", r.getResumenVO().getDeclaracion());
		assertEquals(3, r.getConsultaEfectuadaVO().length);

		ResumenVO res = r.getResumenVO();
		assertEquals(3, res.getNCuentas());
		assertEquals(3, res.getNCuentasD());
		assertEquals(3, res.getNCuentasRA());
		assertEquals(25, res.getPLimiteCreditoUsado());
		assertEquals(2, res.getNSolicitudesU6M());
		assertEquals(2, res.getNtSolicitudes());
	}

	/** One credit segment: report date ddMMyyyy, then account (04), contract (07), opening (13). */
	private static String tl(String fechaRep, String cuenta) {
		return "TL08" + fechaRep + "0403" + cuenta + "0702CC" + "130801012015";
	}

	/**
	 * unificaINTL and getFolioTU: the CC record keeps its prefix, inquiries and
	 * trailer; the bureau's newer copy of account 111 replaces the CC one, its new account, inquiry
	 * and declaration are added, and a new ES05 length is written before the old folio field.
	 */
	@Test
	public void unificaINTLYFolioTU() throws Exception {
		String fin = "ES0500000" + "0015FOLIO1234567890";
		String cc = "INTL11CABECERA" + tl("01032020", "111") + tl("01032020", "222")
				+ "IQ0801032020" + fin;
		String bc = "INTL11OTRA" + tl("01042020", "111") + tl("01042020", "333")
				+ "IQ0802042020" + "CR0400000104NOTA" + "ES0500000";
		ConvertidorFormatos cf = new ConvertidorFormatos();
		String r = cf.unificaINTL(cc, bc);
		String cuerpo = "INTL11CABECERA" + tl("01042020", "111") + tl("01032020", "222")
				+ tl("01042020", "333") + "IQ0802042020" + "IQ0801032020" + "CR0400000104NOTA";
		assertEquals(cuerpo + "ES05" + String.format("%05d", cuerpo.length() + 28) + fin.substring(9), r);

		assertEquals("FOLIO1234567890", cf.getFolioTU(r));
		assertNull(cf.getFolioTU("INTL11SINFIN"));
		assertNull(cf.getFolioTU("INTL11ES05001"));
	}

	private static SolicitudVO solicitud() throws Exception {
		SolicitudVO s = new SolicitudVO();
		s.setApellPaterno("PEREZ");
		s.setApellMaterno("LOPEZ");
		s.setPrimerNombre("JUAN");
		s.setRfc("PELJ800315");
		s.setFechaNac(fecha("15031980"));
		s.setFechaReporteDomicilio(fecha("15032019"));
		s.setDireccion("AV JUAREZ 100");
		s.setCodigo("44100");
		s.setEstado("JAL");
		return s;
	}

	/**
	 * respuestaINTLAutentica writes header, person, the summary computed by calculaResumen,
	 * account rows and inquiry rows; INV-6MESES= is the number of inquiries of the last
	 * six months (10 and 40 days ago, not 300).
	 */
	@Test
	public void respuestaINTLAutentica() throws Exception {
		CuentaVO bureau = cuenta("A1", "BANCO UNO", "AD");
		bureau.setCveOrigen("0");
		bureau.setFormaPagos("2");
		CuentaVO[] ctas = { bureau, cuenta("B2", "BANCO DOS", null) };
		ConsultaEfectuadaVO[] cons = { consulta("BANCO X", haceDias(10)), consulta("BANCO X", haceDias(40)),
				consulta("BANCO Y", haceDias(300)) };
		EncabezadoVO enc = new EncabezadoVO();
		enc.setNumeroOtorgante("000008");
		enc.setConFolio("123");
		ConvertidorFormatos cf = new ConvertidorFormatos();

		String t = cf.respuestaINTLAutentica(ctas, cons, new SolicitudVO[] { solicitud() }, enc).toString();
		assertTrue(t, t.contains("PARA\t000008\tNUMERO DE CONTROL\t123\r\n"));
		assertTrue(t, t.contains("APELLIDOS\tPEREZ\tLOPEZ\r\nNOMBRES\tJUAN\r\nFdN\t15MAR80\tPELJ800315\tEN ARCHIVO\t"));
		assertTrue(t, t.contains("DIRECCIONES\r\nAV JUAREZ 100\t15MAR19\r\n"));
		assertTrue(t, t.contains("RESUMEN DEL ARCHIVO\r\nINV=\tINV-6MESES=2\t"));
		assertTrue(t, t.contains("\tCUENTAS=2\t"));
		assertTrue(t, t.contains("\tI-CC\tBANCO DOS\t"));
		assertTrue(t, t.contains("\tMAR15\t\t\tPA              \tMOP\t10000\t10000\t2500\t0\t12\t084-00-00-00-00\t\t\t\r\n"));
		assertTrue(t, t.contains("SOLICITUDES\r\nBANCO X\t"));
		assertTrue(t, t.endsWith("\tTIPO=\r\n"));

		ResumenVO res = cf.calculaResumen(ctas, cons);
		assertEquals(2, res.getNCuentas());
		assertEquals(1, res.getNCuentasD());
		assertEquals(1, res.getNMOP2act());
		assertEquals(1, res.getNMOP1act());
		assertEquals(1, res.getNCuentasNA());
		assertEquals(25, res.getPLimiteCreditoUsado());
		assertEquals(20000L, res.getTCreditoMaximo());
		assertEquals(2, res.getNSolicitudesU6M());
		assertEquals(2, res.getNtSolicitudes());
		assertEquals("1", ctas[1].getCveOrigen());
	}

	/** With bureau credit a new summary counts the accounts; without, the CC one is kept. */
	@Test
	public void resumenConsolidado() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		CuentaVO[] ctas = { cuenta("A1", "BANCO UNO", null), cuenta("B2", "BANCO DOS", null) };
		ResumenVO cc = new ResumenVO();
		cc.setNCuentas(9);
		ResumenVO r = cf.resumenConsolidado(ctas, cc, null, true);
		assertNotSame(cc, r);
		assertEquals(2, r.getNCuentas());
		assertEquals(0, r.getNMOP7act());
		assertSame(cc, cf.resumenConsolidado(ctas, cc, null, false));
	}

	/**
	 * resumenConsolidado counts the F/H and R accounts and those with observation AD/DR
	 * (nCuentasPFH, nCuentasRA, nCuentasD) and never stores the counts in the summary it returns.
	 */
	@Test
	public void resumenConsolidadoGuardaConteos() throws Exception {
		CuentaVO hip = cuenta("H1", "BANCO UNO", null);
		hip.setTipoCta("H");
		CuentaVO obs = cuenta("R1", "BANCO DOS", null);
		obs.setCveobservacion("AD");
		ResumenVO r = new ConvertidorFormatos().resumenConsolidado(new CuentaVO[] { hip, obs }, null, null, true);
		assertEquals(1, r.getNCuentasPFH());
		assertEquals(1, r.getNCuentasRA());
		assertEquals(1, r.getNCuentasD());
	}

	/** Without a monitor VO, 28 records carry the fixed message chosen by existePersona. */
	@Test
	public void reporteMonitorSinCaracteristicas() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		String sin = cf.reporteMonitor(null, false);
		assertEquals(28, sin.split("No se encontro el expediente").length);
		assertTrue(sin, sin.startsWith("CL0110001101055788102000328No se encontro el expedienteCL0110001201055788202"));
		String vacio = cf.reporteMonitor(null, true);
		assertEquals(28, vacio.split("No hay informacion crediticia").length);
		assertTrue(vacio, vacio.endsWith("CL01100022801055788502000329No hay informacion crediticia"));
		assertEquals("CL01100021201055788602000305AVISO", cf.generarMensajeVariable("12", "57886", null, "AVISO"));
	}

	/**
	 * With a monitor VO: one record per characteristic 1..28 in order, with its value or the
	 * error text. reporteMonitor walks getClass().getMethods() once and takes the first name that
	 * contains "getID"+n, so it depends on the JVM's (unspecified) method order: getID10..19 can be
	 * taken for id 1 and getters met before their turn are skipped. With the plain VO this failed in
	 * about 1 run of 8 here; a subclass (its own methods come first) fails every time.
	 */
	@Test
	public void reporteMonitor() throws Exception {
		IntlMonitorVO[] vos = { new IntlMonitorVO(), new IntlMonitorVO() {
			@Override public String getID10_NUM57886() { return super.getID10_NUM57886(); } } };
		for (IntlMonitorVO m : vos) {
			m.setID1_NUM57881("5");
			m.setID28_NUM57885("120");
			String r = new ConvertidorFormatos().reporteMonitor(m, true);
			assertTrue(r, r.startsWith("CL0110001101055788102015CL0110001201055788202000338Error en el calculo de caracteristicas"));
			assertTrue(r, r.endsWith("CL0110002280105578850203120"));
			assertEquals(28, r.split("CL011").length - 1);
		}
	}

	/** Worst delay (one and two positions) and the history mapped per character. */
	@Test
	public void historicoDePagos() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		assertEquals("3", cf.determinaPeorAtraso("11X23"));
		assertEquals("", cf.determinaPeorAtraso("111"));
		assertEquals("03", cf.determinaPeorAtrasoDosPosiciones("0023"));
		assertEquals("99", cf.determinaPeorAtrasoDosPosiciones("0089"));
		assertEquals("99", cf.determinaPeorAtrasoDosPosiciones("UUX"));
		assertEquals(" V V0102--", cf.formateaHistoricoPago(" 1123U "));
		assertEquals("  13", cf.fmtHP("09"));
		assertEquals("", cf.fmtHP(null));
	}

	/** HD.respuestaXML does not write a filler (01/01/1900) inquiry date. */
	@Test
	public void respuestaXMLHDSinFechaDeRelleno() throws Exception {
		EncabezadoVO enc = new EncabezadoVO();
		enc.setNumeroReferencia("FOLIO1");
		SolicitudVO[] sol = { solicitud(), new SolicitudVO(), new SolicitudVO(), new SolicitudVO() };
		ConsultaEfectuadaVO[] cons = { consulta("BANCO REAL", fecha("15032020")),
				consulta("BANCO RELLENO", fecha("01011900")) };
		String xml = new ConvertidorFormatosHD().respuestaXML(enc, sol, null, new ResumenVO(), cons, true, 1).toString();
		assertTrue(xml, xml.contains("<FolioConsultaOtorgante>FOLIO1</FolioConsultaOtorgante>"));
		assertTrue(xml, xml.contains("<ConsultaEfectuada><FechaConsulta>2020-03-15</FechaConsulta>"));
		assertFalse(xml, xml.contains("1900"));
		assertEquals(1, xml.split("<ConsultaEfectuada>").length - 1);
	}
}
