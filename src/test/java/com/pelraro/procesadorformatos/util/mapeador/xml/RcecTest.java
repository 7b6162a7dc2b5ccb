/*
 * Round-trips one consumer: value objects are written as an XML answer, read back into the *RCEC
 * mapping classes with XStream, and mapped again to value objects. respuesta builds the XML, and
 * persona deserializes it and calls preparaObjeto before any getter is used. Each test then checks
 * one view: the authentication request, the addresses, or the account reports. The blank-element
 * cases rely on preparaObjeto running first, as the getters are expected to see null, "" or 0
 * rather than whitespace.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import static org.junit.Assert.*;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.ConvertidorFormatos;
import com.pelraro.procesadorformatos.vo.*;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import org.junit.Test;

/**
 * The XML answer (as ConvertidorFormatos.respuestaXML writes it) read back through the
 * *RCEC mapping classes and mapped to VOs.
 */
public class RcecTest {

	/**
	 * Parsed leniently in the default time zone, to local midnight.
	 */
	private static Date fecha(String ddMMyyyy) throws Exception {
		return new SimpleDateFormat("ddMMyyyy").parse(ddMMyyyy);
	}

	/** The XML answer for one consumer with two addresses, one account and one inquiry. */
	private static String respuesta() throws Exception {
		EncabezadoVO e = new EncabezadoVO();
		e.setNumeroReferencia("FOLIO123");
		e.setClaveOtorganteXML("0000080008");
		e.setConFolio("987654");
		// Only the first two entries carry data, so the answer holds exactly two Domicilio
		// entries.
		SolicitudVO[] s = new SolicitudVO[4];
		for (int i = 0; i < 4; i++)
			s[i] = new SolicitudVO();
		s[0].setApellPaterno("PEREZ");
		s[0].setApellMaterno("LOPEZ");
		s[0].setPrimerNombre("JUAN");
		s[0].setFechaNac(fecha("17121990"));
		s[0].setRfc("PELJ901217");
		s[0].setDireccion("CALLE 1");
		s[0].setColonia("CENTRO");
		s[0].setCiudad("GUADALAJARA");
		s[0].setEstado("JAL");
		s[0].setCodigo("44100");
		s[0].setDatosDireccion(true);
		// This address has a municipality but no colonia or city, the reverse of the first one.
		s[1].setDireccion("AV 2");
		s[1].setDelegMunic("ZAPOPAN");
		s[1].setEstado("JAL");
		s[1].setCodigo("45100");
		s[1].setDatosDireccion(true);
		CuentaVO c = new CuentaVO();
		c.setNombreOtorgante("BANCO X");
		c.setNoCuenta("555");
		c.setTipoCta("R");
		c.setCveContrato("CC");
		c.setCveOrigen("0");
		c.setClaveUnidadMonetaria("MX");
		c.setFechaRep(fecha("01062021"));
		c.setFechaApertura(fecha("15012020"));
		c.setFrecPagos("M");
		c.setCveTipoResp("I");
		c.setFormaPagos("01");
		c.setsMOPXML("01");
		c.setSaldoActual(100);
		c.setLimiteCredito(5000);
		// Differs from LimiteCredito so the tests can tell which source field feeds LimiteCred and
		// which feeds MontoMax.
		c.setCreditoMaximo(4000);
		c.setSaldoVencido(0);
		c.setMontoPagar(50);
		ConsultaEfectuadaVO q = new ConsultaEfectuadaVO();
		q.setNombreOtorgante("TIENDA Y");
		q.setFechaRegistro(fecha("01022021"));
		// An empty ResumenVO is passed, so the answer's score section carries no values.
		return new ConvertidorFormatos().respuestaXML(e, s, new CuentaVO[] { c }, new ResumenVO(), new ConsultaEfectuadaVO[] { q },
			true, 1, true, false, false, null, null, null, 0, null, null, null, false, null, null).toString();
	}

	/** Reads the answer with XStream set up as the converters set it up for their mapping classes. */
	private static PersonaRCEC persona(String xml) {
		XStream x = new XStream(new DomDriver());
		// NO_REFERENCES means XStream does not resolve reference attributes when reading; repeated
		// elements become separate objects.
		x.setMode(XStream.NO_REFERENCES);
		x.autodetectAnnotations(true);
		// NONE first clears every permission; only null, primitives, the three string types,
		// collections and the mapping package are then allowed, and any other type named in the
		// XML makes fromXML throw.
		x.addPermission(NoTypePermission.NONE);
		x.addPermission(NullPermission.NULL);
		x.addPermission(PrimitiveTypePermission.PRIMITIVES);
		x.allowTypes(new Class[] { String.class, StringBuffer.class, StringBuilder.class });
		x.allowTypeHierarchy(Collection.class);
		x.allowTypesByWildcard(new String[] { "com.pelraro.procesadorformatos.util.mapeador.xml.**" });
		// Maps the answer's root element to the mapping class; the nested names come from the
		// annotations read by autodetectAnnotations.
		x.alias("Respuesta", RespuestaRCEC.class);
		RespuestaRCEC r = (RespuestaRCEC) x.fromXML(xml);
		// Must run before any getter, since it turns blank elements into null, which the getters
		// rely on.
		r.preparaObjeto();
		assertEquals(1, r.getPersonasRCEC().getPersona().size());
		return r.getPersonasRCEC().getPersona().get(0);
	}

	@Test
	public void getSolicitudVOAutenticacion() throws Exception {
		SolicitudVO s = persona(respuesta()).getSolicitudVOAutenticacion();
		assertEquals("0000080008", s.getCveOtorgante());
		assertEquals("PEREZ", s.getApellPaterno());
		assertEquals("LOPEZ", s.getApellMaterno());
		assertEquals("JUAN", s.getPrimerNombre());
		assertEquals("PELJ901217", s.getRfc());
		assertEquals("1990-12-17", Util.sConvierteFecha(s.getFechaNac()));
		// empty elements come back as "" (preparaObjeto turns them into null first)
		assertEquals("", s.getApellAdicional());
		assertEquals("", s.getCurp());
	}

	@Test
	public void getDomiciliosVo() throws Exception {
		DomicilioVO[] d = persona(respuesta()).getDomiciliosVo();
		assertEquals(2, d.length);
		assertEquals("CALLE 1", d[0].getDireccion());
		assertEquals("CENTRO", d[0].getColonia());
		assertEquals("GUADALAJARA", d[0].getCiudad());
		assertEquals("44100", d[0].getCodigo());
		// The first address had no municipality, and its empty element comes back as "".
		assertEquals("", d[0].getDelegMunic());
		assertEquals("AV 2", d[1].getDireccion());
		assertEquals("ZAPOPAN", d[1].getDelegMunic());
		assertEquals("45100", d[1].getCodigo());
	}

	@Test
	public void getReporteVOCuentasAutenticacion() throws Exception {
		List<ReporteVO> l = persona(respuesta()).getReporteVOCuentasAutenticacion();
		assertEquals(1, l.size());
		ReporteVO r = l.get(0);
		assertEquals("BANCO X", r.getNombCortoOtor());
		assertEquals("555", r.getNumCta());
		assertEquals("R", r.getTipoCtaCve());
		assertEquals("CC", r.getCveTipoContra());
		assertEquals("M", r.getCveFrecPago());
		assertEquals("2020-01-15", Util.sConvierteFecha(r.getFechaApertCta()));
		assertEquals(Long.valueOf(100), r.getSaldoAct());
		assertEquals(Long.valueOf(5000), r.getLimiteCred());
		// CreditoMaximo 4000 comes back as MontoMax, distinct from LimiteCred 5000.
		assertEquals(Long.valueOf(4000), r.getMontoMax());
		assertEquals(Long.valueOf(50), r.getMontoPagar());
		assertEquals(Long.valueOf(0), r.getSaldoVenc());
		assertEquals("01", r.getPagoActual());
		// blank elements: no number, no text
		assertEquals(0, r.getNumPagos());
		assertNull(r.getNumOtor());
		assertNull(r.getGarantia());
		assertNull(r.getFechaAct());

		// a whitespace-only amount is dropped by preparaObjeto instead of failing Long.parseLong
		String xml = respuesta().replace("<SaldoVencido>0</SaldoVencido>", "<SaldoVencido>  </SaldoVencido>");
		r = persona(xml).getReporteVOCuentasAutenticacion().get(0);
		assertNull(r.getSaldoVenc());
		assertEquals(Long.valueOf(100), r.getSaldoAct());
	}
}
