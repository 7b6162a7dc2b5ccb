/*
 * Parses a PN name segment into the first SolicitudVO of a SuperArrayVO and records problems in
 * the shared ErrorVO. The segment is a run of tag-length-value fields. It opens with the literal
 * tag PN and a two-digit length that hold the paternal surname. Every later field has a two-digit
 * numeric tag and a two-digit length, and the cursor moves past tag, length and value each round.
 * Error counters are read from ErrorVO on entry and written back on exit, so several segment
 * parsers can fill the same numbered error slots.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import org.apache.log4j.Logger;

/**
 * Generación y Conversión de Formatos BC
 * 
 */
public class ConvertidorFormatos {

	/**
	 * Catalog translator used for tags 08, 09, 11 and 16 with the keys "Nac", "TRes" and
	 * "EdoCivil". If it is null when one of those tags arrives, the outer handler catches the
	 * NullPointerException and the parse ends with a "Dato no valido" entry.
	 */
	private Mapeador mapper;

	/**
	 * Shared error sink whose counters index the error slots. It is dereferenced before the try
	 * block, so a null value throws out of desentramaNombre instead of being logged.
	 */
	public ErrorVO errorVO;

	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Descripcion: Parsea información correspondiente al Nombre del Consultante
	 * 
	 * @param superArrayVO estructura que contiene la solicitud a llenar
	 * @param nombre segmento PN a interpretar
	 * @param isRrespuesta indica si el segmento proviene de una respuesta
	 * @return la estructura con la solicitud actualizada
	 */
	private SuperArrayVO desentramaNombre(SuperArrayVO superArrayVO,
			String nombre, boolean isRrespuesta) {
		// pos is the cursor into nombre. etiqueta and size keep the last tag and length read, so
		// the outer catch can report the field where parsing failed. Because etiqueta starts at 0,
		// the invalid-characters message for a leading PN field is built with tag 0.
		int pos = 0, etiqueta = 0, size = 0;
		String aux = "";
		String rfc = "";
		boolean bFnac = false;
		boolean flag = true;
		boolean bApat = false;
		boolean bMpat = false;
		boolean bNomb = false;

		// Only the request at index 0 is filled, and it is written back to that same index before
		// returning.
		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(0);

		// cont counts information errors, cont2 invalid values and flagCont missing required
		// fields. Starting from the ErrorVO totals keeps the numbering continuous with earlier
		// segments, and the loop stops once cont reaches 5.
		int cont = errorVO.getInfoErroneaCount();
		int cont2 = errorVO.getValorErroneoCount();
		int flagCont = errorVO.getCampoRequeridoCount();
		// Presence markers: index 0 is the PN surname field, 1 is tag 00 (maternal surname) and 2
		// is tag 02 (first name). They record that a tag appeared, not that its value was valid.
		boolean flagger[] = new boolean[3];

		for (int i = 0; i < 3; i++) {
			flagger[i] = false;
		}
		try {
			// Runs until the end of nombre, a fatal error or five information errors. Example
			// "PN05LOPEZ0004RUIZ0204JUAN": PN with 5 characters moves pos to 9, tag 00 with length
			// 4 moves it to 17, and tag 02 with length 4 moves it to 25, the full length, so flag
			// turns false.
			while (flag && (cont < 5)
					&& !errorVO.isFatal()) {
				// Si se llegó al final de la cadena, se detiene
				if (pos == nombre.length()) {
					break;
				}
				// Etiqueta PN: apellido paterno
				if (nombre.substring(pos, pos + 2).compareTo("PN") == 0) {
					// The two characters after PN must be digits. Otherwise new Integer throws
					// NumberFormatException, which lands in the outer catch.
					size = (new Integer(nombre.substring(pos + 2, pos + 4)))
							.intValue();
					flagger[0] = true;
					// An empty paternal surname is reported as a missing required segment.
					// flagger[0] is already true, so the check after the loop does not report it
					// again.
					if (size == 0) {
						errorVO.setInfoErronea("PN"
								+ (colocaDos(size)
										+ "Segmento requerido no proporcionado"),
								cont);
						superArrayVO.setError(true);
						cont++;
					} else {
						// The upper bound of 26 applies to every text field. A longer declared
						// length is reported without reading the value, and the cursor still skips
						// size characters.
						if ((size >= 0) && (size <= 26)) {
							String aux2 = nombre.substring(pos + 4,
									pos + 4 + size);
							// The PN field is normalized with mode 1, while numbered tags use mode
							// 5. After normalization, three fixed character sequences and any "??"
							// pair are each replaced by N before the character check.
							aux2 = Util.sNormalizaTextoNFC(
									aux2, 1);
							if (aux2.indexOf("\u00ef\u00bf\u00bf") >= 0) {
								aux2 = aux2.replace("\u00ef\u00bf\u00bf", "N");
							}
							if (aux2
									.indexOf("\u00c3\u00c2\u00bf\u00c2\u00bd") >= 0) {
								aux2 = aux2.replace(
										"\u00c3\u00c2\u00bf\u00c2\u00bd", "N");
							}
							if (aux2.indexOf("\u00ef\u00bf\u00bd") >= 0) {
								aux2 = aux2.replace("\u00ef\u00bf\u00bd", "N");
							}
							if (aux2.indexOf("??") >= 0) {
								aux2 = aux2.replace("??", "N");
							}
							String apePat = "";
							if (aux2 != null) {
								apePat = aux2.toUpperCase();
								aux2 = apePat;
							}
							// A true result from bValidaCaracteres is treated as invalid content:
							// the value is rejected, the request is flagged and cont2 grows
							// instead of cont.
							if (Util.bValidaCaracteres(aux2)) {
								errorVO
										.setValorErroneo("PN"
												+ colocaDos(etiqueta)
												+ colocaDos(size)
												+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
												+ aux2, cont);
								superArrayVO.setError(true);
								cont2++;
							} else {
								solicitudVO.setApellPaterno(aux2);
								bApat = false;
								// The last valid position is updated only while the request has no
								// error. After the first error it stays at the last field that
								// parsed cleanly.
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(size));
								}
							}
						} else {
							errorVO.setInfoErronea("PN" + colocaDos(size)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
					}
				} else if ((nombre.substring(pos, pos + 4).charAt(0) < (char) (('0'))
						&& nombre.substring(pos, pos + 4).charAt(0) > (char) (('9'))
						&& nombre.substring(pos, pos + 4).charAt(1) < (char) (('0'))
						&& nombre.substring(pos, pos + 4).charAt(1) > (char) (('9'))
						&& nombre.substring(pos, pos + 4).charAt(2) < (char) (('0'))
						&& nombre.substring(pos, pos + 4).charAt(2) > (char) (('9')) && nombre
						.substring(pos, pos + 4).charAt(3) < (char) (('0'))
						&& nombre
								.substring(pos, pos + 4).charAt(3) > (char) (('9')))) {
					flag = false;
					size = 0;
				} else {
					// Numbered fields need a two-digit tag and a two-digit length. Non-digits
					// throw NumberFormatException, and a declared length past the end of nombre
					// throws StringIndexOutOfBoundsException; both are caught below and end the
					// loop.
					etiqueta = (new Integer(nombre.substring(pos, pos + 2)))
							.intValue();
					size = (new Integer(nombre.substring(pos + 2, pos + 4)))
							.intValue();
					aux = nombre.substring(pos + 4, pos + 4 + size);
					aux = Util.sNormalizaTextoNFC(
							aux, 5);
					if (aux.indexOf("\u00ef\u00bf\u00bf") >= 0) {
						aux = aux.replace("\u00ef\u00bf\u00bf", "N");
					}
					if (aux
							.indexOf("\u00c3\u00c2\u00bf\u00c2\u00bd") >= 0) {
						aux = aux.replace(
								"\u00c3\u00c2\u00bf\u00c2\u00bd", "N");
					}
					if (aux.indexOf("\u00ef\u00bf\u00bd") >= 0) {
						aux = aux.replace("\u00ef\u00bf\u00bd", "N");
					}
					if (aux.indexOf("??") >= 0) {
						aux = aux.replace("??", "N");
					}
					// Tags 00 to 20 fill the request. Any other number falls to default and is
					// skipped silently, while pos still advances over it.
					switch (etiqueta) {
						/**
						 * Apellido materno
						 */
						case 0:
							flagger[1] = true;
							/**
							 * Se permite que la etiqueta venga sin valor; en ese
							 * caso se deja un valor mínimo.
							 */
							if (size == 0) {
								// Tag 00 that is present but empty is accepted and replaced by the
								// placeholder text, unlike tag 02, which rejects an empty value.
								aux = "NO PROPORCIONADO";
								size = aux.length();
							}
							if ((size > 0) && (size <= 26)) {
								String apeMat = "";
								if (aux != null) {
									apeMat = aux.toUpperCase();
									aux = apeMat;
								}
								if (Util.bValidaCaracteres(aux)) {
									errorVO
											.setValorErroneo("PN"
													+ colocaDos(etiqueta)
													+ colocaDos(size)
													+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
													+ aux, cont);
									superArrayVO.setError(true);
									cont2++;
								} else {
									solicitudVO.setApellMaterno(aux);
									if (!superArrayVO.getError()) {
										errorVO.setUltInfvalida("PN"
												+ colocaDos(etiqueta)
												+ colocaDos(size));
									}
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Apellido adicional
						 */
						case 1:
							// The bounds start at 0 here, so an empty additional surname passes
							// and is stored as an empty string.
							if ((size >= 0) && (size <= 26)) {
								String apeAdi = "";
								if (aux != null) {
									apeAdi = aux.toUpperCase();
									aux = apeAdi;
								}
								if (Util.bValidaCaracteres(aux)) {
									errorVO
											.setValorErroneo("PN"
													+ colocaDos(etiqueta)
													+ colocaDos(size)
													+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
													+ aux, cont);
									superArrayVO.setError(true);
									cont2++;
								} else {
									solicitudVO.setApellAdicional(aux);
									if (!superArrayVO.getError()) {
										errorVO.setUltInfvalida("PN"
												+ colocaDos(etiqueta)
												+ colocaDos(size));
									}
								}
							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Nombre
						 */
						case 2:
							flagger[2] = true;
							// size must be at least 1, so an empty first name is reported as an
							// invalid length. flagger[2] is already set, so no required-field
							// entry follows.
							if ((size > 0) && (size <= 26)) {
								String primerNom = "";
								if (aux != null) {
									primerNom = aux.toUpperCase();
									aux = primerNom;
								}
								if (Util.bValidaCaracteres(aux)) {
									errorVO
											.setValorErroneo("PN"
													+ colocaDos(etiqueta)
													+ colocaDos(size)
													+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
													+ aux, cont);
									superArrayVO.setError(true);
									cont2++;
								} else {
									solicitudVO.setPrimerNombre(aux);
									if (!superArrayVO.getError()) {
										errorVO.setUltInfvalida("PN"
												+ colocaDos(etiqueta)
												+ colocaDos(size));
									}
								}
							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Segundo nombre
						 */
						case 3:
							if ((size >= 0) && (size <= 26)) {
								String segundoNom = "";
								if (aux != null) {
									segundoNom = aux.toUpperCase();
									aux = segundoNom;
								}
								if (Util.bValidaCaracteres(aux)) {
									errorVO
											.setValorErroneo("PN"
													+ colocaDos(etiqueta)
													+ colocaDos(size)
													+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
													+ aux, cont);
									superArrayVO.setError(true);
									cont2++;
								} else {
									solicitudVO.setSegundoNombre(aux);
									if (!superArrayVO.getError()) {
										errorVO.setUltInfvalida("PN"
												+ colocaDos(etiqueta)
												+ colocaDos(size));
									}

								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Fecha de nacimiento
						 */
						case 4:
							if ((size >= 0) && (size <= 26)) {
								// The birth date text is converted as day, month, year with no
								// character validation. bFnac then blocks the RFC-derived date
								// below.
								Date fecha = Util.dConvierteFechaddmmyyyy(aux);
								bFnac = true;
								solicitudVO.setFechaNac(fecha);
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;

						/**
						 * Registro federal del contribuyente
						 */
						case 5:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setRfc(aux);
								try {
									// Si no existio la information de
									// Fnac
									// previamente, esta se desprende del
									// RFC
									if (!bFnac) {
										// When no tag 04 came earlier and the RFC has 10 to 13
										// characters, characters 4 to 9 are read as year, month
										// and day with "19" in front: "ABCD850312XYZ" gives
										// "19850312". A tag 04 that comes later overwrites this
										// date.
										if ((aux.length() > 9)
												&& (aux.length() < 14)) {
											String pasoF = "19"
													+ aux.substring(4, 10);
											Date fechaPaso = Util
													.dConvierteFechayyyymmdd(pasoF);
											solicitudVO
													.setFechaNac(fechaPaso);
										}
									}
								} catch (Exception e) {
									// A failed RFC date conversion is only printed here, so the
									// RFC stays stored and parsing continues.
									e.printStackTrace();
								}
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Prefijo
						 */
						case 6:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setPrefijo(aux);
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Sufijo
						 */
						case 7:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setSufijo(aux);
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Nacionalidad
						 */
						case 8:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setNac(mapper.mapper(
										"Nac", aux, false));
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * tipo de residencia
						 */
						case 9:
							if ((size >= 0) && (size <= 26)) {
								// The mapped residence code is parsed as an Integer. A non-numeric
								// mapper result throws, the outer catch handles it and parsing
								// stops.
								solicitudVO.setCveRes(new Integer(mapper
										.mapper("TRes", aux, false)));
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Número de licencia para conducir
						 */
						case 10:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setNumLicencia(aux);
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Estado civil
						 */
						case 11:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setEdoCivil(mapper.mapper(
										"EdoCivil", aux, false));
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Sexo
						 */
						case 12:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setSexo(aux);
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Número de cedula para licencia profesional
						 */
						case 13:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setNumCedula(aux);
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Clave de elector
						 */
						case 14:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setCveIfe(aux);
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Clave de impuesto
						 */
						case 15:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setClaveImpuesto(aux);
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Código de otro país
						 */
						case 16:
							if ((size >= 0) && (size <= 26)) {
								if (aux == null) {
									solicitudVO.setClaveImpuesto(null);
								}
								solicitudVO.setOtroPais(mapper.mapper(
										"Nac", aux, false));
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Número de dependientes
						 */
						case 17:
							if ((size >= 0) && (size <= 26)) {
								// matches needs the whole value to be one digit: "3" stores 3,
								// while "12" or an empty value stores 0 with no error.
								if (aux.matches("[0-9]")) {
									solicitudVO.setNumDependientes(new Integer(aux));
								} else {
									solicitudVO.setNumDependientes(0);
								}
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}
							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Edades de dependientes
						 */
						case 18:
							if ((size >= 0) && (size <= 26)) {
								solicitudVO.setEdadDependientes(aux);
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size));
								}

							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Longitud de campo no valida",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						/**
						 * Fecha de recepción de datos dependientes
						 */
						case 19:
							// Tags 19 and 20 are accepted only when parsing a response and the
							// value is exactly 8 characters, read as day, month, year. When
							// isRrespuesta is false they are always reported as data absent from
							// the query.
							if (isRrespuesta) {
								if (size == 8) {
									Date fecha = Util.dConvierteFechaddmmyyyy(aux);
									solicitudVO.setFechaRecepcionDatosDep(fecha);
									if (!superArrayVO.getError()) {
										errorVO.setUltInfvalida("PN"
												+ colocaDos(etiqueta)
												+ colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Dato no existente en la consulta",
											cont);
									superArrayVO.setError(true);
									cont++;
								}
							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Dato no existente en la consulta",
										cont);
								superArrayVO.setError(true);
								cont++;
							}

							break;
						/**
						 * Fecha de defunción
						 */
						case 20:
							if (isRrespuesta) {
								if (size == 8) {
									Date fecha = Util.dConvierteFechaddmmyyyy(aux);
									solicitudVO.setFechaDefuncion(fecha);
									if (!superArrayVO.getError()) {
										errorVO.setUltInfvalida("PN"
												+ colocaDos(etiqueta)
												+ colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("PN"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Longitud de campo no valida",
											cont);
									superArrayVO.setError(true);
									cont++;
								}
							} else {
								errorVO.setInfoErronea("PN"
										+ colocaDos(etiqueta)
										+ colocaDos(size)
										+ "Dato no existente en la consulta",
										cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						default:
							break;
					}
				}
				pos += 4 + size;
				if (pos == nombre.length()) {
					flag = false;
				}
			}//while

			// Required-field entries share the five-slot limit tracked by flagCont. Once that
			// limit is reached, a missing PN or first name adds no entry and does not set the
			// error flag.
			if (!flagger[0] && (flagCont < 5)) {
				errorVO.setCampoRequerido("PN", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}

			// A missing tag 00 gets the same placeholder used for an empty one, and this never
			// counts as an error.
			if (!flagger[1]) {
				String auxMaterno = "NO PROPORCIONADO";
				solicitudVO
						.setApellMaterno(auxMaterno);
			}

			if (!flagger[2] && (flagCont < 5)) {
				errorVO.setCampoRequerido("PN02", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}

		} catch (Exception e) {
			// Any runtime failure in the loop (bad digits, a truncated value, a null mapper) ends
			// parsing. The required-field checks after the loop are skipped, and one information
			// error is logged with the last tag and length read.
			logger.error(new Date().toString()
					+ "ConvertidorFormatos::desentramaNombre::e::" + e.toString());
			errorVO.setInfoErronea("PN" + (colocaDos(etiqueta))
					+ (colocaDos(size)) + "Dato no valido", cont);
			superArrayVO.setError(true);
			cont++;

			// The counters are written here and again right after the catch. cont2 is saved only
			// by the later write.
			errorVO.setInfoErroneaCount(cont);
			errorVO.setCampoRequeridoCount(flagCont);

			e.printStackTrace();
		}
		errorVO.setInfoErroneaCount(cont);
		errorVO.setValorErroneoCount(cont2);
		errorVO.setCampoRequeridoCount(flagCont);
		/* Regresa las estructura de informacion */
		superArrayVO.setSolicitudVO(solicitudVO, 0);
		return superArrayVO;
	}//End desentramaNombre

}
