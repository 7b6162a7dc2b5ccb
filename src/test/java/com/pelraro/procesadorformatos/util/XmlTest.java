/*
 * Exercises the XML request parsers and answer writers of ConvertidorFormatos and its HD and Prima
 * variants. Request tests feed fixed XML strings (consulta, consultaBC, consultaLAE) to the
 * desentrama* methods. They check the returned SuperArrayVO: its value objects when parsing
 * succeeds, and its error flag, message list and XML error document when a field is missing,
 * malformed or invalid. Answer tests build value objects with the helpers encabezado, solicitudes,
 * cuentas, consultas and resumen and pass them to the respuesta* methods. Most answers are parsed
 * back with xp, so they must be well-formed XML; the BC answers are checked by substring instead.
 */
package com.pelraro.procesadorformatos.util;

import static org.junit.Assert.*;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.*;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/** Parsing XML requests and building XML answers. */
public class XmlTest {

	/** A request in the mapeador.xml layout (Consulta/Encabezado, Personas/Persona/...). */
	private static String consulta() {
		// Tests derive their variants with String.replace, so the substrings they target
		// (<ApellidoPaterno>PEREZ</ApellidoPaterno>, <Nombres>, 44100) must keep occurring exactly
		// once. FechaNacimiento is in yyyy-MM-dd form, and SalarioMensual 25000 is the value later
		// expected as Sueldo.
		return "<Consulta><Encabezado><ClaveOtorgante>0000080008</ClaveOtorgante><NombreUsuario>USUARIO1</NombreUsuario>"
			+ "<Password>PASSWORD1</Password></Encabezado><Personas><Persona><DetalleConsulta>"
			+ "<FolioConsultaOtorgante>FOLIO123</FolioConsultaOtorgante><ProductoRequerido>1</ProductoRequerido><TipoCuenta>F</TipoCuenta>"
			+ "<ClaveunidadMonetaria>MX</ClaveunidadMonetaria><ImporteContrato>5000</ImporteContrato><NumeroFirma>FIRMA1</NumeroFirma></DetalleConsulta>"
			+ "<Nombre><ApellidoPaterno>PEREZ</ApellidoPaterno><ApellidoMaterno>LOPEZ</ApellidoMaterno><Nombres>JUAN</Nombres>"
			+ "<FechaNacimiento>1990-12-17</FechaNacimiento><RFC>PELJ901217</RFC><Sexo>M</Sexo></Nombre>"
			+ "<Domicilios><Domicilio><Direccion>CALLE 1</Direccion><ColoniaPoblacion>CENTRO</ColoniaPoblacion>"
			+ "<DelegacionMunicipio>GUADALAJARA</DelegacionMunicipio><Ciudad>GUADALAJARA</Ciudad><Estado>JAL</Estado><CP>44100</CP></Domicilio></Domicilios>"
			+ "<Empleos><Empleo><NombreEmpresa>ACME</NombreEmpresa><Direccion>AV 2</Direccion><ColoniaPoblacion>COL EMP</ColoniaPoblacion>"
			+ "<DelegacionMunicipio>ZAPOPAN</DelegacionMunicipio><Ciudad>ZAPOPAN</Ciudad><Estado>JAL</Estado><CP>45100</CP><Puesto>GERENTE</Puesto>"
			+ "<SalarioMensual>25000</SalarioMensual></Empleo></Empleos>"
			+ "<CuentasReferencia><NumeroCuenta>1234567890</NumeroCuenta></CuentasReferencia></Persona></Personas></Consulta>";
	}

	/** A request in the mapeador.xml.bc layout, with the answers of Autentica all "V". */
	private static String consultaBC() {
		// Tests mutate this through replace on <Consulta>, <ClavePais>MX</ClavePais>, 25000, 44100
		// and <TipoContrato>CC<, so each must stay unique. Salario here, not SalarioMensual, is
		// what becomes Sueldo.
		return "<?xml version='1.0' encoding='ISO-8859-1'?><Consulta><Personas><Persona><Encabezado><Version>11</Version>"
			+ "<NumeroReferenciaOperador>REFERENCIA 10</NumeroReferenciaOperador><ProductoRequerido>007</ProductoRequerido>"
			+ "<ClavePais>MX</ClavePais><IdentificadorBuro>0000</IdentificadorBuro><ClaveUsuario>USUARIO0001</ClaveUsuario>"
			+ "<Password>PASSWORD</Password><TipoConsulta>I</TipoConsulta><TipoContrato>CC</TipoContrato>"
			+ "<ClaveUnidadMonetaria>MX</ClaveUnidadMonetaria><Idioma>SP</Idioma><TipoSalida>03</TipoSalida></Encabezado>"
			+ "<Nombre><ApellidoPaterno>PEREZ</ApellidoPaterno><ApellidoMaterno>LOPEZ</ApellidoMaterno><PrimerNombre>JUAN</PrimerNombre>"
			+ "<FechaNacimiento>1990-12-17</FechaNacimiento><RFC>PELJ901217</RFC></Nombre>"
			+ "<Domicilios><Domicilio><Direccion1>CALLE 1</Direccion1><ColoniaPoblacion>CENTRO</ColoniaPoblacion>"
			+ "<DelegacionMunicipio>GUADALAJARA</DelegacionMunicipio><Ciudad>GUADALAJARA</Ciudad><Estado>JAL</Estado><CP>44100</CP></Domicilio></Domicilios>"
			+ "<Empleos><Empleo><NombreEmpresa>ACME</NombreEmpresa><Salario>25000</Salario></Empleo></Empleos>"
			+ "<Autentica><TarjetaCredito>V</TarjetaCredito><UltimosCuatroDigitos>1234</UltimosCuatroDigitos>"
			+ "<EjercidoCreditoHipotecario>V</EjercidoCreditoHipotecario><EjercidoCreditoAutomotriz>V</EjercidoCreditoAutomotriz></Autentica>"
			+ "</Persona></Personas></Consulta>";
	}

	/**
	 * The argument is concatenated raw into RespuestaINTL, so it must not contain characters that
	 * would break the XML. DetalleConsulta carries ProductoRequerido 507 and TipoInformacion 1.
	 */
	private static String consultaLAE(String respuestaINTL) {
		return "<Consulta><Encabezado><ClaveOtorgante>0000080008</ClaveOtorgante><NombreUsuario>USUARIO1</NombreUsuario>"
			+ "<Password>PASSWORD1</Password></Encabezado><Personas><Persona><DetalleConsulta><FolioConsultaOtorgante>FOLIO1</FolioConsultaOtorgante>"
			+ "<ProductoRequerido>507</ProductoRequerido><TipoInformacion>1</TipoInformacion></DetalleConsulta>"
			+ "<RespuestaINTL>" + respuestaINTL + "</RespuestaINTL></Persona></Personas></Consulta>";
	}

	/**
	 * Passed whole inside RespuestaINTL and expected back unchanged from getIntlCirculo, so its
	 * content, including its runs of spaces, must not be edited.
	 */
	private static final String INTL = "INTL119586345                  MX1040CR2823100510PN04MENA0006VARGAS0205PABLO0408010119800510"
		+ "MEVP800101PA13AV EJEMPLO 120125FRACC LAS PRUEBAS NORTE 10216TUXTLA GUTIERREZ0315TUXTLA GUTIEREZ0403CHS0505290961001H1101K"
		+ "TL08280120200211AMEXCO BANK04150000000000000010501I0601R0702CC0802MX1101Z12010130813112017140827012020150802012020"
		+ "1708270120202104684622056357+230512000240102602012724111111111111111111111UUUES0500433001020035472700102**";

	/**
	 * SimpleDateFormat parses leniently in the default time zone, so the result is local midnight
	 * of that day. Expected output dates such as 1990-12-17 assume the writers format in the same
	 * zone.
	 */
	private static Date fecha(String ddMMyyyy) throws Exception {
		return new SimpleDateFormat("ddMMyyyy").parse(ddMMyyyy);
	}

	/** Parses xml (which must be well-formed, prefixes bound) and evaluates an XPath on it. */
	private static String xp(CharSequence xml, String path) throws Exception {
		// With namespace awareness on, unprefixed XPath steps such as /Respuesta match only
		// elements in no namespace. An answer that declared a default namespace would therefore
		// yield empty strings.
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		// toString lets both StringBuffer answers and plain Strings use this helper. A parse error
		// propagates as an exception and fails the test rather than returning empty.
		Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml.toString())));
		// The untyped evaluate returns a string value: the text of the first matching node, an
		// empty string when nothing matches, and a rendered number for expressions such as
		// count(...).
		return XPathFactory.newInstance().newXPath().evaluate(path, doc);
	}

	/**
	 * NumeroReferencia is read back as FolioConsultaOtorgante and ClaveOtorganteXML as
	 * ClaveOtorgante. ConFolio appears as FolioConsulta in the Prima answer.
	 */
	private static EncabezadoVO encabezado() {
		EncabezadoVO e = new EncabezadoVO();
		e.setNumeroReferencia("FOLIO123");
		e.setClaveOtorganteXML("0000080008");
		e.setConFolio("987654");
		e.setClaveUsuario("USUARIO001");
		e.setNumeroOtorgante("000001");
		e.setTipoProducto("1");
		return e;
	}

	private static SolicitudVO[] solicitudes() throws Exception {
		// Only the first entry is filled; the other three are empty objects, not null.
		SolicitudVO[] s = new SolicitudVO[4];
		for (int i = 0; i < 4; i++)
			s[i] = new SolicitudVO();
		s[0].setApellPaterno("PEREZ");
		s[0].setApellMaterno("LOPEZ");
		s[0].setPrimerNombre("JUAN");
		// Read back as 1990-12-17 in the XML answers and as 17DIC90 in the printed report.
		s[0].setFechaNac(fecha("17121990"));
		s[0].setRfc("PELJ901217");
		s[0].setDireccion("CALLE 1");
		s[0].setColonia("CENTRO");
		s[0].setCiudad("GUADALAJARA");
		s[0].setEstado("JAL");
		s[0].setCodigo("44100");
		s[0].setDatosDireccion(true);
		s[0].setNombreEmpresa("ACME");
		s[0].setDatosEmpleo(true);
		// The Prima single-request answer is expected to write AUT77 as NumeroAutenticacion.
		s[0].setNumAutenticacion("AUT77");
		s[0].setAutenticado(true);
		return s;
	}

	/** One account with a CAN whose opening and cancel dates differ. */
	private static CuentaVO[] cuentas() throws Exception {
		CuentaVO c = new CuentaVO();
		c.setNombreOtorgante("BANCO X");
		c.setNoCuenta("555");
		c.setTipoCta("R");
		c.setCveContrato("CC");
		c.setCveOrigen("0");
		c.setClaveUnidadMonetaria("MX");
		// June 2021 is the report month that the morosity-date test counts back from.
		c.setFechaRep(fecha("01062021"));
		c.setFechaApertura(fecha("15012020"));
		c.setFrecPagos("M");
		c.setCveTipoResp("I");
		c.setFormaPagos("01");
		c.setFormaPagoHist("0101");
		c.setsMOPXML("01");
		c.setSaldoActual(100);
		c.setLimiteCredito(5000);
		c.setCreditoMaximo(5000);
		c.setSaldoVencido(0);
		c.setMontoPagar(50);
		CANVO can = new CANVO();
		can.setIndEstatusCan(1);
		// The CAN opening date equals the account opening; the differing cancel date is expected
		// as FechaCancelacionCAN 2021-06-30.
		can.setFecAperturaCan(fecha("15012020"));
		can.setFecCancelaCan(fecha("30062021"));
		c.setCan(can);
		return new CuentaVO[] { c };
	}

	private static ConsultaEfectuadaVO[] consultas() throws Exception {
		ConsultaEfectuadaVO c = new ConsultaEfectuadaVO();
		c.setNombreOtorgante("TIENDA Y");
		// Expected in the printed report as 01FEB21 right before TIENDA Y.
		c.setFechaRegistro(fecha("01022021"));
		c.setCveContrato("CC");
		c.setClaveUnidadMonetaria("MX");
		c.setCveTipoResp("I");
		return new ConsultaEfectuadaVO[] { c };
	}

	private static ResumenVO resumen() {
		ResumenVO r = new ResumenVO();
		// Code "1" at index 0 is what respuestaXMLScore writes as Scores/Score/Codigo;
		// respuestaScoreFolio is expected to write Codigo 29 from the same object.
		r.setScores(0, "1");
		r.setNombreScore("FICO");
		r.setValorScore("700");
		r.setCodigoRazon1("R1");
		return r;
	}

	// ---------------------------------------------------------------- requests

	@Test
	public void desentramaXMLLeeLaSolicitudYReportaCamposFaltantes() throws Exception {
		// The inserted ApellidoAdicional "garcia@ 12" is expected to be split: the letters
		// uppercased as GARCIA, and the trailing 12 stored as NperscveScore.
		SuperArrayVO r = new ConvertidorFormatos().desentramaXML(consulta().replace("<Nombres>",
			"<ApellidoAdicional>garcia@ 12</ApellidoAdicional><Nombres>"));
		// Using the message list as the assertion message shows which validations fired if the
		// parse unexpectedly reports an error.
		assertFalse(r.getAl().toString(), r.getError());
		assertEquals("GARCIA", r.getSolicitudVO(0).getApellAdicional());
		assertEquals("12", r.getSolicitudVO(0).getNperscveScore());
		assertEquals("0000080008", r.getEncabezadoVO().getClaveOtorganteXML());
		assertEquals("FOLIO123", r.getEncabezadoVO().getNumeroReferencia());
		SolicitudVO s = r.getSolicitudVO(0);
		assertEquals("PEREZ", s.getApellPaterno());
		assertEquals("JUAN", s.getPrimerNombre());
		assertEquals("1990-12-17", Util.sConvierteFecha(s.getFechaNac()));
		assertEquals("44100", s.getCodigo());
		assertEquals("ACME", s.getNombreEmpresa());
		assertEquals(Integer.valueOf(25000), s.getSueldo());
		assertEquals("1234567890", r.getCuentaVO(0).getNoCuenta());

		// Dropping the required paternal surname must set the error flag, leave exactly one
		// message, and build an error document that carries the header's ClaveOtorgante.
		r = new ConvertidorFormatos().desentramaXML(consulta().replace("<ApellidoPaterno>PEREZ</ApellidoPaterno>", ""));
		assertTrue(r.getError());
		assertEquals("[El apellido paterno es un campo requerido en Nombre]", r.getAl().toString());
		assertEquals("0000080008", xp(r.getXmlError(), "/Error/ClaveOtorgante"));
		assertEquals("El apellido paterno es un campo requerido en Nombre", xp(r.getXmlError(), "//DescripcionError"));
	}

	@Test
	public void desentramaXMLXLeeLaSolicitudYReportaXMLMalFormado() throws Exception {
		SuperArrayVO r = new ConvertidorFormatos().desentramaXMLX(consulta());
		assertFalse(r.getAl().toString(), r.getError());
		assertEquals("PEREZ", r.getSolicitudVO(0).getApellPaterno());
		assertEquals("COL EMP", r.getSolicitudVO(0).getColoniaEmp());
		assertEquals(Integer.valueOf(25000), r.getSolicitudVO(0).getSueldo());
		assertEquals("1", r.getEncabezadoVO().getTipoProducto());

		// The space after '<' makes the document ill-formed, so getError and getErrorF are both
		// set. The message starts with a fixed prefix followed by parser detail, hence startsWith.
		r = new ConvertidorFormatos().desentramaXMLX("< Consulta><Encabezado/></Consulta>");
		assertTrue(r.getError() && r.getErrorF());
		assertTrue(r.getAl().get(0), r.getAl().get(0).startsWith("Error en la formacion del XML"));
		assertTrue(xp(r.getXmlError(), "//DescripcionError").startsWith("Error en la formacion del XML"));
	}

	@Test
	public void desentramaXMLHDLeeLaSolicitudYReportaCodigoPostalAjeno() throws Exception {
		SuperArrayVO r = new ConvertidorFormatosHD().desentramaXML(consulta());
		assertFalse(r.getAl().toString(), r.getError());
		assertEquals("LOPEZ", r.getSolicitudVO(0).getApellMaterno());
		assertEquals("JAL", r.getSolicitudVO(0).getEstado());
		assertEquals("GERENTE", r.getSolicitudVO(0).getPuesto());

		// Only the postal code changes while the state stays JAL, so the HD postal-code-by-state
		// check fires. The error XML carries the request's folio as FolioConsultaOtorgante.
		r = new ConvertidorFormatosHD().desentramaXML(consulta().replace("44100", "99999"));
		assertTrue(r.getError());
		assertTrue(r.getAl().contains("El codigo postal no pertenece al Estado JAL"));
		assertEquals("FOLIO123", xp(r.getXmlError(), "/Error/FolioConsultaOtorgante"));
	}

	/** Prima accepts the request, reports malformed XML and takes the employer colonia from its own element. */
	@Test
	public void desentramaXMLPrimaAceptaLaSolicitudYReportaXMLMalFormado() throws Exception {
		SuperArrayVO r = new ConvertidorFormatosPrima().desentramaXML(consulta());
		assertFalse(r.getError());
		// On success the Prima parser leaves no error document at all, not an empty one.
		assertNull(r.getXmlError());
		assertEquals("PEREZ", r.getSolicitudVO(0).getApellPaterno());
		assertEquals("COL EMP", r.getSolicitudVO(0).getColoniaEmp());
		assertEquals("AV 2", r.getSolicitudVO(0).getDireccionEmp());
		assertEquals("0000080008", r.getEncabezadoVO().getClaveOtorganteXML());

		// The same ill-formed input the X parser rejects; Prima also reports it through the error
		// document.
		r = new ConvertidorFormatosPrima().desentramaXML("< Consulta><Encabezado/></Consulta>");
		assertTrue(r.getError());
		assertTrue(xp(r.getXmlError(), "//DescripcionError").startsWith("Error en la formacion del XML"));
	}

	/** The error list is handed on, as the siblings do. */
	@Test
	public void desentramaXMLPrimaDejaSusErroresEnLaLista() throws Exception {
		SuperArrayVO r = new ConvertidorFormatosPrima().desentramaXML(consulta().replace("<ApellidoPaterno>PEREZ</ApellidoPaterno>", ""));
		assertTrue(r.getError());
		assertTrue(r.getAl().toString(), r.getAl().contains("El apellido paterno es un campo requerido en Nombre"));
	}

	/** The answers are read as given and Sueldo is the salary itself. */
	@Test
	public void desentramaXMLBCLeeRespuestasYSalario() throws Exception {
		SuperArrayVO r = new ConvertidorFormatos().desentramaXMLBC(consultaBC());
		assertFalse(r.getAl().toString(), r.getError());
		assertEquals("REFERENCIA 10", r.getEncabezadoVO().getNumeroReferencia());
		SolicitudVO s = r.getSolicitudVO(0);
		assertEquals("PEREZ", s.getApellPaterno());
		assertEquals("CALLE 1", s.getDireccion());
		assertEquals("44100", s.getCodigo());
		assertEquals(Integer.valueOf(25000), s.getSueldo());
		assertEquals("V", s.getCuentaConTDC());
		assertEquals("V", s.getCreditoHipotecario());
		assertEquals("V", s.getCreditoAutomotriz());
		assertEquals("1234", s.getCuatroDigitos());
		// The Autentica answers are also exposed as question objects, with index 1 holding V.
		assertTrue(r.isAutenticacion());
		assertEquals("V", r.getPreguntasVO(1).getVfPregunta());
	}

	/** Malformed XML comes back as an error; a missing ClavePais is reported as such. */
	@Test
	public void desentramaXMLBCReportaXMLMalFormadoYClavePaisFaltante() throws Exception {
		// Only the opening tag is broken. The BC error document puts its message under
		// /Error/AR/FaltaCampoRequerido, not under the DescripcionError used by the other parsers.
		SuperArrayVO r = new ConvertidorFormatos().desentramaXMLBC(consultaBC().replace("<Consulta>", "< Consulta>"));
		assertTrue(r.getError() && r.getErrorF());
		assertTrue(r.getAl().get(0).startsWith("Error en la formacion del XML"));
		assertTrue(xp(r.getXmlError(), "/Error/AR/FaltaCampoRequerido").startsWith("Error en la formacion del XML"));

		// Without ClavePais exactly one message is left, and the error document echoes
		// NumeroReferenciaOperador from the request header.
		r = new ConvertidorFormatos().desentramaXMLBC(consultaBC().replace("<ClavePais>MX</ClavePais>", ""));
		assertTrue(r.getError());
		assertEquals("[Clave de Pais es Requerido.]", r.getAl().toString());
		assertEquals("Clave de Pais es Requerido.", xp(r.getXmlError(), "/Error/AR/FaltaCampoRequerido"));
		assertEquals("REFERENCIA 10", xp(r.getXmlError(), "/Error/AR/NumeroReferenciaOperador"));
	}

	/** A non-numeric salary, a postal code outside its state and an unknown contract type come back as errors. */
	@Test
	public void desentramaXMLBCReportaSalarioNoNumericoYCodigoPostalAjeno() throws Exception {
		// For the non-numeric salary only the presence of an error, a message and an error
		// document is checked, not its wording.
		SuperArrayVO r = new ConvertidorFormatos().desentramaXMLBC(consultaBC().replace("25000", "25MIL"));
		assertTrue(r.getError());
		assertFalse(r.getAl().isEmpty());
		assertNotNull(r.getXmlError());
		assertTrue(new ConvertidorFormatos().desentramaXMLBC(consultaBC().replace("44100", "99999")).getError());
		// The same instance is kept so descripcionError and obtenerErroresRespuesta can be read
		// after the call; they report state left by the last desentramaXMLBC, here INTL and the ZZ
		// contract message.
		ConvertidorFormatos cf = new ConvertidorFormatos();
		assertTrue(cf.desentramaXMLBC(consultaBC().replace("<TipoContrato>CC<", "<TipoContrato>ZZ<")).getError());
		assertEquals("INTL", cf.descripcionError(false));
		assertTrue(cf.obtenerErroresRespuesta().getListaErrores().contains("TIPO DE CONTRATO ERRONEO ZZ"));
	}

	/** Text that is not INTL is refused with its message. */
	@Test
	public void desentramaXMLLAELeeElINTLYRechazaOtroTexto() throws Exception {
		// The paternal surname MENA is expected to come from the INTL text, while the otorgante
		// key and folio come from the XML elements. TipoProductoSolicitud is expected as 1
		// although ProductoRequerido is 507, matching TipoInformacion.
		SuperArrayVO r = new ConvertidorFormatos().desentramaXMLLAE(consultaLAE(INTL), null);
		assertFalse(r.getError());
		assertEquals(INTL, r.getIntlCirculo());
		assertEquals("MENA", r.getSolicitudVO(0).getApellPaterno());
		assertEquals("0000080008", r.getEncabezadoVO().getClaveOtorganteXML());
		assertEquals("FOLIO1", r.getEncabezadoVO().getNumeroReferencia());
		assertEquals("1", r.getEncabezadoVO().getTipoProductoSolicitud());

		// Text that fails the INTL check leaves exactly one message, echoed as DescripcionError in
		// the error document.
		r = new ConvertidorFormatos().desentramaXMLLAE(consultaLAE("NO ES INTL"), null);
		assertTrue(r.getError());
		assertEquals("[La RespuestaINTL no es un INTL valido]", r.getAl().toString());
		assertEquals("La RespuestaINTL no es un INTL valido", xp(r.getXmlError(), "//DescripcionError"));
	}

	// ---------------------------------------------------------------- answers

	/** Product 3 splices in the authentication form of respuestaXML; the account carries a CAN with its cancel date. */
	@Test
	public void respuestaXMLConAutenticacionYCAN() throws Exception {
		SolicitudVO[] s = solicitudes();
		// The & and the angle brackets test escaping: unescaped, xp would fail to parse, and a
		// correct read-back gives the original text.
		s[0].setColonia("LOMAS & VALLE");
		s[0].setNumAutenticacion("AUT<77>");
		// Of the trailing positional arguments, only true, product 3 and true are set; the rest
		// stay false, 0 or null.
		StringBuffer xml = new ConvertidorFormatos().respuestaXML(encabezado(), s, cuentas(), resumen(), consultas(),
			true, 3, true, false, false, null, null, null, 0, null, null, null, false, null, null);
		String p = "/Respuesta/Personas/Persona/";
		assertEquals("FOLIO123", xp(xml, p + "Encabezado/FolioConsultaOtorgante"));
		// The HD test passes false in the matching position and expects 0 here instead.
		assertEquals("1", xp(xml, p + "Encabezado/ExpedienteEncontrado"));
		assertEquals("1990-12-17", xp(xml, p + "Nombre/FechaNacimiento"));
		assertEquals("44100", xp(xml, p + "Domicilios/Domicilio/CP"));
		assertEquals("LOMAS & VALLE", xp(xml, p + "Domicilios/Domicilio/ColoniaPoblacion"));
		assertEquals("ACME", xp(xml, p + "Empleos/Empleo/NombreEmpresa"));
		assertEquals("555", xp(xml, p + "Cuentas/Cuenta/CuentaActual"));
		// Both CAN dates from cuentas are written in yyyy-MM-dd form.
		assertEquals("2020-01-15", xp(xml, p + "Cuentas/Cuenta/CAN/FechaAperturaCAN"));
		assertEquals("2021-06-30", xp(xml, p + "Cuentas/Cuenta/CAN/FechaCancelacionCAN"));
		assertEquals("TIENDA Y", xp(xml, p + "ConsultasEfectuadas/ConsultaEfectuada/NombreOtorgante"));
		assertEquals("AUT<77>", xp(xml, p + "Autenticacion/NumeroAutenticacion"));
		assertEquals("1", xp(xml, p + "Autenticacion/EstatusAutenticacion"));
		assertEquals("FICO", xp(xml, p + "Scores/Score/NombreScore"));
		assertEquals("700", xp(xml, p + "Scores/Score/Valor"));
	}

	@Test
	public void respuestaXMLHDConAutenticacion() throws Exception {
		SolicitudVO[] s = solicitudes();
		s[0].setColonia("LOMAS & VALLE");
		s[0].setNumAutenticacion("AUT<77>");
		// The HD writer takes only the expedient flag and product after the arrays, with no
		// further positional options.
		StringBuffer xml = new ConvertidorFormatosHD().respuestaXML(encabezado(), s, cuentas(), resumen(), consultas(), false, 3);
		String p = "/Respuesta/Personas/Persona/";
		assertEquals("0000080008", xp(xml, p + "Encabezado/ClaveOtorgante"));
		assertEquals("0", xp(xml, p + "Encabezado/ExpedienteEncontrado"));
		assertEquals("PEREZ", xp(xml, p + "Nombre/ApellidoPaterno"));
		assertEquals("LOMAS & VALLE", xp(xml, p + "Domicilios/Domicilio/ColoniaPoblacion"));
		assertEquals("BANCO X", xp(xml, p + "Cuentas/Cuenta/NombreOtorgante"));
		assertEquals("AUT<77>", xp(xml, p + "Autenticacion/NumeroAutenticacion"));
		assertEquals("700", xp(xml, p + "Scores/Score/Valor"));
	}

	@Test
	public void respuestaXMLPrimaYSuFormaDeAutenticacion() throws Exception {
		// Prima is called with product 1 and still writes Scores and the account's opening date.
		StringBuffer xml = new ConvertidorFormatosPrima().respuestaXML(encabezado(), solicitudes(), cuentas(), resumen(), consultas(), true, 1);
		String p = "/Respuesta/Personas/Persona/";
		assertEquals("987654", xp(xml, p + "Encabezado/FolioConsulta"));
		assertEquals("JUAN", xp(xml, p + "Nombre/Nombres"));
		assertEquals("GUADALAJARA", xp(xml, p + "Domicilios/Domicilio/Ciudad"));
		assertEquals("2020-01-15", xp(xml, p + "Cuentas/Cuenta/FechaAperturaCuenta"));
		assertEquals("FICO", xp(xml, p + "Scores/Score/NombreScore"));

		SolicitudVO s = solicitudes()[0];
		// The single-request overload writes only the authentication form. Its boolean, false
		// here, is expected as EstatusAutenticacion 0 even though the request has
		// setAutenticado(true).
		xml = new ConvertidorFormatosPrima().respuestaXML(s, false);
		assertEquals("AUT77", xp(xml, "/Respuesta/NumeroAutenticacion"));
		assertEquals("0", xp(xml, "/Respuesta/EstatusAutenticacion"));
	}

	/**
	 * The score written by respuestaScoreXMLbc; reporteImpreso dates with three-letter
	 * months (COMPAT); a null maternal surname is written as the text null, the name goes on.
	 */
	@Test
	public void respuestaXMLbcEscribeScoreYReporteImpreso() throws Exception {
		SolicitudVO[] s = solicitudes();
		s[0].setApellMaterno(null);
		// Checked by substring and regex rather than xp, so element order and the absence of
		// whitespace between tags are part of the expectation.
		String xml = new ConvertidorFormatos().respuestaXMLbc(encabezado(), s, cuentas(), resumen(), consultas(),
			true, 1, false, false, 0, null).toString();
		assertTrue(xml, xml.contains("<ApellidoMaterno>null</ApellidoMaterno><ApellidoAdicional></ApellidoAdicional><PrimerNombre>JUAN</PrimerNombre>"));
		assertTrue(xml, xml.endsWith("</Persona></Personas></Respuesta>"));
		assertTrue(xml.contains("<NumeroReferenciaOperador>FOLIO123</NumeroReferenciaOperador>"));
		assertTrue(xml.contains("<ClaveRetornoConsumidorPrincipal>1</ClaveRetornoConsumidorPrincipal>"));
		assertTrue(xml.contains("<PrimerNombre>JUAN</PrimerNombre>"));
		assertTrue(xml.contains("<Score><NombreScore>FICO</NombreScore><Valor>700</Valor><Razon1>R1</Razon1></Score>"));
		String rep = xml.substring(xml.indexOf("<ReporteImpreso>"));
		// (?s) lets .* cross line breaks in the report; the date after FECHA must be two digits,
		// three capital letters and two digits, such as 01JUN21.
		assertTrue(rep, rep.matches("(?s).*REPORTE DE CREDITO - CIRCULO DE CREDITO FECHA \\d{2}[A-Z]{3}\\d{2} .*"));
		// 17 December 1990 in ddMMMyy form with the Spanish month abbreviation DIC.
		assertTrue(rep, rep.contains(" FdN 17DIC90 RFC PELJ901217 "));
		assertTrue(rep, rep.contains("01FEB21 TIENDA Y"));
	}

	/** The worst delay 18 months before June 2021 falls in December 2019. */
	@Test
	public void respuestaCuentaXMLbcFechaDeLaMorosidadMasGrave() throws Exception {
		CuentaVO c = cuentas()[0];
		// Nineteen one-character periods with the worst code, 5, at index 18. With index 0
		// standing for the June 2021 report month, index 18 lands 18 months back, written ddMMyyyy
		// with day 01.
		c.setFormaPagoHist("1111111111111111115");
		String xml = new ConvertidorFormatos().respuestaCuentaXMLbc(c, 1, false, null).toString();
		assertTrue(xml, xml.contains("<FechaHistoricaMorosidadMasGrave>01122019</FechaHistoricaMorosidadMasGrave>"));
	}

	@Test
	public void respuestaXMLScore() throws Exception {
		// Only one request and no accounts (null) are given; Codigo comes from the score code set
		// at index 0 in resumen.
		StringBuffer xml = new ConvertidorFormatos().respuestaXMLScore(encabezado(), solicitudes()[0], null, resumen(), true, 1, null);
		String p = "/Respuesta/Personas/Persona/";
		assertEquals("FOLIO123", xp(xml, p + "Encabezado/FolioConsultaOtorgante"));
		assertEquals("PEREZ", xp(xml, p + "Nombre/ApellidoPaterno"));
		assertEquals("JAL", xp(xml, p + "Domicilios/Domicilio/Estado"));
		assertEquals("FICO", xp(xml, p + "Scores/Score/NombreScore"));
		assertEquals("1", xp(xml, p + "Scores/Score/Codigo"));
	}

	@Test
	public void respuestaXMLBloqueoA() throws Exception {
		BloqueoVO b = new BloqueoVO();
		b.setDesCausa("ROBO DE IDENTIDAD");
		b.setFechaBloqueo(fecha("01032021"));
		// The block has a cause and a date but no unblock date.
		StringBuffer xml = new ConvertidorFormatos().respuestaXMLBloqueoA(encabezado(), solicitudes()[0], resumen(), true, 1, b, true);
		String p = "/Respuesta/Personas/Persona/";
		assertEquals("PEREZ", xp(xml, p + "Nombre/ApellidoPaterno"));
		assertEquals("EXPEDIENTE BLOQUEADO", xp(xml, p + "Mensajes/Mensaje/Leyenda"));
		assertEquals("ROBO DE IDENTIDAD", xp(xml, p + "Bloqueos/Bloqueo/Leyenda"));
		assertEquals("2021-03-01", xp(xml, p + "Bloqueos/Bloqueo/FechaBloqueo"));
		// xp returns an empty string for both an empty element and an absent one, so this checks
		// only that no unblock date is written.
		assertEquals("", xp(xml, p + "Bloqueos/Bloqueo/FechaDesbloqueo"));
	}

	@Test
	public void respuestaScoreFolio() throws Exception {
		StringBuffer xml = new ConvertidorFormatos().respuestaScoreFolio(123, resumen());
		assertEquals("123", xp(xml, "/Respuesta/FolioConsulta"));
		assertEquals("700", xp(xml, "/Respuesta/Scores/Score/Valor"));
		assertEquals("29", xp(xml, "/Respuesta/Scores/Score/Codigo"));
		// With no summary the answer carries an error text under Scores instead of a Score
		// element.
		xml = new ConvertidorFormatos().respuestaScoreFolio(124, null);
		assertEquals("No existe informacion para generar Score", xp(xml, "/Respuesta/Scores/Error"));
	}

	/** Both xmlBioResultado close Respuesta. */
	@Test
	public void xmlBioResultadoEsXMLBienFormado() throws Exception {
		BioStatusVO bio = new BioStatusVO();
		bio.setResultNum(2);
		bio.setResultDesc("COINCIDE");
		StringBuffer cf = new ConvertidorFormatos().xmlBioResultado(bio);
		StringBuffer hd = new ConvertidorFormatosHD().xmlBioResultado(bio);
		// Both converters must give the same values at the same paths.
		for (StringBuffer xml : new StringBuffer[] { cf, hd }) {
			assertEquals("2", xp(xml, "/Respuesta/BioResultado/BioResultNum"));
			assertEquals("COINCIDE", xp(xml, "/Respuesta/BioResultado/BioResultDesc"));
		}
	}

	@Test
	public void xmlVerificacionId() throws Exception {
		PreguntaVerificaVO q = new PreguntaVerificaVO();
		q.setIdPregunta(4);
		q.setDescPregunta("CALLE ANTERIOR");
		q.setRespuesta1("NORTE");
		q.setEstatus1("1");
		q.setRespuesta3("SUR");
		q.setEstatus3("0");
		// Wrapped in a V root so the returned fragment can be parsed and addressed by xp.
		String xml = "<V>" + new ConvertidorFormatos().xmlVerificacionId(q) + "</V>";
		assertEquals("CALLE ANTERIOR", xp(xml, "/V/Pregunta/descPregunta"));
		assertEquals("NORTE", xp(xml, "/V/Pregunta/Respuestas/Respuesta1"));
		assertEquals("1", xp(xml, "/V/Pregunta/Respuestas/Flag1"));
		assertEquals("SUR", xp(xml, "/V/Pregunta/Respuestas/Respuesta3"));
		// Only answers 1 and 3 are set; a count of 0 shows an unset answer is left out rather than
		// written empty.
		assertEquals("0", xp(xml, "count(/V/Pregunta/Respuestas/Respuesta2)"));
	}
}
