package com.pelraro.procesadorformatos.util;

import static org.junit.Assert.*;

import org.junit.Test;

import com.pelraro.procesadorformatos.vo.SuperArrayVO;

/** Error answers, reading them back, and descripcionError. */
public class ErroresTest {

	private static final String REF = "REFOPERADOR00000000000001";
	private static final String CP = "PA0505EL CODIGO POSTAL NO PERTENECE AL ESTADOJAL";

	/** The UR answer errorINTL writes for the given 06 / 07 / 16 entries (null = absent). */
	private static String trama(String info, String valor, String requerido) throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		cf.errorVO.setNumRefOperador(REF);
		if (info != null) { cf.errorVO.setInfoErronea(info, 0); cf.errorVO.setInfoErroneaCount(1); }
		if (valor != null) cf.errorVO.setValorErroneo(valor, 0);
		if (requerido != null) { cf.errorVO.setCampoRequerido(requerido, 0); cf.errorVO.setCampoRequeridoCount(1); }
		return cf.errorINTL(false);
	}

	/**
	 * Each converter reads the answer with desentramaError (flagged as error) and gives
	 * "descripcionError|obtenerErroresRespuesta"; the common value when all three agree.
	 */
	private static String leeEnLosTres(String t) throws Exception {
		ConvertidorFormatos a = new ConvertidorFormatos();
		ConvertidorFormatosHD b = new ConvertidorFormatosHD();
		ConvertidorFormatosPrima c = new ConvertidorFormatosPrima();
		assertTrue(a.desentramaError(new SuperArrayVO(), t).getError());
		assertTrue(b.desentramaError(new SuperArrayVO(), t).getError());
		assertTrue(c.desentramaError(new SuperArrayVO(), t).getError());
		String ra = a.descripcionError(false) + "|" + a.obtenerErroresRespuesta().getListaErrores();
		String rb = b.descripcionError(false) + "|" + b.obtenerErroresRespuesta().getListaErrores();
		String rc = c.descripcionError(false) + "|" + c.obtenerErroresRespuesta().getListaErrores();
		return ra.equals(rb) && ra.equals(rc) ? ra : "CF " + ra + " HD " + rb + " Prima " + rc;
	}

	/**
	 * errorINTL writes the UR frame with ES05 trailer; each converter's desentramaError reads it back,
	 * obtenerErroresRespuesta lists the entries and descripcionError is not empty: the
	 * missing field (16) first, else the info error (06), else the value error (07).
	 */
	@Test
	public void errorINTLLeidoPorLosTresConvertidores() throws Exception {
		String t = trama(null, CP, "PA04");
		assertEquals("ERRRUR25" + REF + "0748" + CP + "1604PA04ES05001080002**", t);
		String info = "PA05EL CP NO ES VALIDO";
		assertEquals("PA04|[PA04, " + CP + "]", leeEnLosTres(t));
		assertEquals(info + "|[" + info + ", " + CP + "]", leeEnLosTres(trama(info, CP, null)));
		assertEquals(CP + "|[" + CP + "]", leeEnLosTres(trama(null, CP, null)));
		// the parser's "wrong total length" error names the trailer; the trailer is the last ES05
		String tam = "ES05EL TAMAÑO DE LA CADENA NO CONCUERDA";
		assertEquals(tam + "|[" + tam + "]", leeEnLosTres(trama(tam, null, null)));
	}

	/**
	 * The authentication form (AR) and its reading: desentramaError leaves the error flag unset.
	 * With noHit each converter writes NO HIT (HD and Prima take the reference from a UR answer).
	 */
	@Test
	public void errorINTLAutenticacion() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		cf.errorVO.setNumRefOperador(REF);
		String t = cf.errorINTL(true, false, false);
		assertEquals("ERRRAR25" + REF + "0014NO AUTENTICADOES05000660002**", t);
		assertFalse(new ConvertidorFormatos().desentramaError(new SuperArrayVO(), t).getError());
		String noHit = "ERRRAR25" + REF + "0006NO HIT";
		assertEquals(noHit + "ES05000580002**", cf.errorINTL(true, true, false));
		ConvertidorFormatosHD hd = new ConvertidorFormatosHD();
		hd.desentramaError(new SuperArrayVO(), trama(null, CP, null));
		assertEquals(noHit, hd.errorINTL(true, true, false)); // HD writes no trailer
		ConvertidorFormatosPrima p = new ConvertidorFormatosPrima();
		p.desentramaError(new SuperArrayVO(), trama(null, CP, null));
		assertEquals(noHit + "ES05000580002**", p.errorINTL(true, true, false));
	}

	/** armaErrorXml (each converter) writes the header values and the one message. */
	@Test
	public void armaErrorXml() throws Exception {
		SuperArrayVO s = new SuperArrayVO();
		s.getEncabezadoVO().setClaveOtorganteXML("0000080008");
		s.getEncabezadoVO().setNumeroReferencia("FOLIO1");
		String[] xml = { new ConvertidorFormatos().armaErrorXml(s, "El CP no es valido"),
				new ConvertidorFormatosHD().armaErrorXml(s, "El CP no es valido"),
				new ConvertidorFormatosPrima().armaErrorXml(s, "El CP no es valido") };
		for (String x : xml) {
			assertTrue(x, x.contains("<ClaveOtorgante>0000080008</ClaveOtorgante>"));
			assertTrue(x, x.contains("<FolioConsultaOtorgante>FOLIO1</FolioConsultaOtorgante>"));
			assertTrue(x, x.contains("<Errores>\n    <DescripcionError>El CP no es valido</DescripcionError>\n  </Errores>"));
		}
		assertTrue(s.isErrorXML());
		assertEquals(xml[2], s.getXmlError().toString());
	}

	@Test
	public void respuestaErrorXMLbc() throws Exception {
		ConvertidorFormatos cf = new ConvertidorFormatos();
		assertEquals("<Error></Error>", cf.respuestaErrorXMLbc().toString());
		String aut = cf.respuestaErrorXMLbcAut().toString();
		assertTrue(aut.startsWith("<SujetoNoAutenticado></SujetoNoAutenticado><ClaveOPasswordErroneo>"));
		assertTrue(aut.endsWith("<FaltaCampoRequerido></FaltaCampoRequerido>"));
		String usu = cf.respuestaErrorXMLbcUser().toString();
		assertTrue(usu.startsWith("<NumeroReferenciaOperador></NumeroReferenciaOperador><SolicitudClienteErronea>"));
		assertTrue(usu.contains("<ValorErroneoCampoRelacionado></ValorErroneoCampoRelacionado>"));
		assertTrue(usu.endsWith("<NumeroErroneoSegmentos></NumeroErroneoSegmentos><FaltaCampoRequerido></FaltaCampoRequerido>"));
	}
}
