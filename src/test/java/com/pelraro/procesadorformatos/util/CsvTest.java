/*
 * Builds comma-separated request lines from two fixed field layouts, optionally blanking or
 * replacing fields by index, and feeds them to desentramaCSV of ConvertidorFormatos,
 * ConvertidorFormatosHD and ConvertidorFormatosPrima. Each result is checked through its
 * SuperArrayVO: header values, the first applicant, the answered questions, and the error flag,
 * message list and error XML. The shared checks in valores hold for all three converters, so the
 * Prima layout differs in field positions but must yield the same values.
 */
package com.pelraro.procesadorformatos.util;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;

import org.junit.Test;

import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;

/** desentramaCSV of each converter. */
public class CsvTest {

	/** 38-field layout of ConvertidorFormatos and ConvertidorFormatosHD. */
	private static final String[] LINEA = {
		"0000080008", "USUARIO01", "PASS1234", "FOLIO123", "507", "F", "MX", "1000", "FIRMA1",
		"PEREZ", "LOPEZ", "JUAN CARLOS", "1980-03-15", "PELJ800315ABC", "",
		"AV JUAREZ 100", "CENTRO", "GUADALAJARA", "ZAPOPAN", "JAL", "44100", "3312345678",
		"ACME SA", "AV VALLARTA 200", "AMERICANA", "GUADALAJARA", "GUADALAJARA", "JAL", "44160",
		"331234567", "15000", "M", "01012010", "SOL1", "V", "1234", "F", "V" };

	/** 37-field layout of ConvertidorFormatosPrima: firma at 4, no employer state, employer CP at 27. */
	private static final String[] LINEA_PRIMA = {
		"0000080008", "USUARIO01", "PASS1234", "FOLIO123", "FIRMA1", "507", "F", "MX", "1000",
		"PEREZ", "LOPEZ", "JUAN CARLOS", "1980-03-15", "PELJ800315ABC", "",
		"AV JUAREZ 100", "CENTRO", "GUADALAJARA", "ZAPOPAN", "JAL", "44100", "3312345678",
		"ACME SA", "AV VALLARTA 200", "AMERICANA", "GUADALAJARA", "GUADALAJARA", "44160",
		"331234567", "15000", "M", "01012010", "SOL1", "V", "1234", "F", "V" };

	/** The line with the given fields replaced (pairs index, value). */
	private static String linea(String[] base, Object... cambios) {
		// Works on a copy so the static layouts stay unchanged for every other test and call.
		String[] c = base.clone();
		// Arguments come in index/value pairs; for example linea(LINEA, 17, "", 18, "") blanks
		// both the delegation and the city field. An odd count or a non-Integer index throws.
		for (int i = 0; i < cambios.length; i += 2) c[(Integer) cambios[i]] = (String) cambios[i + 1];
		// Fields are joined with plain commas, so a value holding a comma would shift every later
		// field.
		return String.join(",", c);
	}

	/**
	 * A good line needs both a false error flag and no error XML at all.
	 */
	private static void sinError(SuperArrayVO s) {
		assertFalse("errores: " + s.getXmlError(), s.isErrorXML());
		assertNull(s.getXmlError());
	}

	/** Common checks on a good line; the 5-digit home and employer codes are kept. */
	private static void valores(SuperArrayVO s) {
		sinError(s);
		assertEquals("0000080008", s.getEncabezadoVO().getClaveOtorganteXML());
		assertEquals("FOLIO123", s.getEncabezadoVO().getNumeroReferencia());
		assertEquals("507", s.getEncabezadoVO().getTipoProducto());
		SolicitudVO sol = s.getSolicitudVO(0);
		assertEquals("PEREZ", sol.getApellPaterno());
		assertEquals("JUAN CARLOS", sol.getPrimerNombre());
		// birth date parsed from the 10-character yyyy-mm-dd field (Prima too)
		assertEquals("15031980", new SimpleDateFormat("ddMMyyyy").format(sol.getFechaNac()));
		assertEquals("GUADALAJARA", sol.getDelegMunic());
		assertEquals("ZAPOPAN", sol.getCiudad());
		assertEquals("JAL", sol.getEstado());
		// The home code comes from index 20 in both layouts; the employer code comes from index 28
		// in LINEA and index 27 in LINEA_PRIMA.
		assertEquals("44100", sol.getCodigo());
		assertEquals("44160", sol.getCodigoEmp());
		assertEquals("ACME SA", sol.getNombreEmpresa());
		assertEquals("15000", sol.getSalarioMens());
		assertEquals("1234", sol.getCuatroDigitos());
		// The last three fields are the answers "V", "F", "V"; the third answer is expected to
		// carry id 3.
		assertEquals("V", s.getPreguntasVO(0).getVfPregunta());
		assertEquals("V", s.getPreguntasVO(2).getVfPregunta());
		assertEquals(3, s.getPreguntasVO(2).getIdPregunta());
	}

	@Test
	public void desentramaCSVConvertidorFormatos() throws Exception {
		SuperArrayVO s = new ConvertidorFormatos().desentramaCSV(String.join(",", LINEA));
		valores(s);
		// Only this converter is checked for the employer state (index 27) and the contract amount
		// (index 7).
		assertEquals("JAL", s.getSolicitudVO(0).getEstadoEmp());
		assertEquals("1000", s.getEncabezadoVO().getImporteContrato());
	}

	/** Complete line, and a delegation alone or a city alone satisfies the del/ciu rule. */
	@Test
	public void desentramaCSVHD() throws Exception {
		ConvertidorFormatosHD hd = new ConvertidorFormatosHD();
		valores(hd.desentramaCSV(String.join(",", LINEA)));
		// Index 18 holds the city (ZAPOPAN) and index 17 holds the delegation (GUADALAJARA);
		// either one alone is enough.
		sinError(hd.desentramaCSV(linea(LINEA, 18, "")));
		sinError(hd.desentramaCSV(linea(LINEA, 17, "")));
		SuperArrayVO ninguna = hd.desentramaCSV(linea(LINEA, 17, "", 18, ""));
		assertEquals("[Si no se proporciona delegacion/municipio la ciudad es requerida]",
				ninguna.getAl().toString());
	}

	@Test
	public void desentramaCSVPrima() throws Exception {
		ConvertidorFormatosPrima p = new ConvertidorFormatosPrima();
		valores(p.desentramaCSV(String.join(",", LINEA_PRIMA)));
		sinError(p.desentramaCSV(linea(LINEA_PRIMA, 18, "")));
		sinError(p.desentramaCSV(linea(LINEA_PRIMA, 17, "")));
		// With four-digit home (20) and employer (27) codes, both length messages go into the same
		// error XML.
		String cuatro = p.desentramaCSV(linea(LINEA_PRIMA, 20, "4410", 27, "4416")).getXmlError().toString();
		assertTrue(cuatro, cuatro.contains(">La longitud del CP no es valida<"));
		assertTrue(cuatro, cuatro.contains(">La longitud del codigo postal del empleo no es valida<"));
	}

	/**
	 * A line without state (address and employer, both with 5-digit codes) returns the
	 * state message in its error XML instead of throwing.
	 */
	@Test
	public void lineaSinEstadoDevuelveErrorXml() throws Exception {
		// Index 19 is the home state and 27 the employer state; both are blank here.
		String sinEstado = linea(LINEA, 19, "", 27, "");
		SuperArrayVO[] r = { new ConvertidorFormatos().desentramaCSV(sinEstado),
				new ConvertidorFormatosHD().desentramaCSV(sinEstado) };
		for (SuperArrayVO s : r) {
			assertTrue(s.isErrorXML());
			// Two blank states still yield a single state message.
			assertEquals("[El estado es un campo requerido]", s.getAl().toString());
			String xml = s.getXmlError().toString();
			assertTrue(xml, xml.contains(">El estado es un campo requerido<"));
			assertTrue(xml, xml.contains(">FOLIO123<"));
			// The employer code at index 28 is still parsed although the line fails.
			assertEquals("44160", s.getSolicitudVO(0).getCodigoEmp());
		}
	}
}
