/*
 * Parses a tagged address string into the address fields of one SolicitudVO held in a
 * SuperArrayVO, recording problems in the shared ErrorVO. The string is a run of segments, each
 * with a two-character tag, a two-digit length and that many characters of data; the first segment
 * is expected to carry the literal tag PA and the rest numeric tags 00 to 13. Each value is
 * normalized, validated for length and characters, mapped through the Mapeador where it is a coded
 * value, and stored. The three ErrorVO counters are read at the start, advanced as errors are
 * found and written back at the end.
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
 * Converts fixed-format address segments into SolicitudVO fields; the mapper and errorVO must be
 * set before desentramaDireccion runs, since both are dereferenced without null checks.
 */
public class ConvertidorFormatos {

	/**
	 * Translates coded values (state, domicile type, indicator) through the "Edo", "TDom" and
	 * "TAsent" catalogs.
	 */
	private Mapeador mapper;
	/**
	 * Shared error accumulator; its three counters carry over between calls, so errors found
	 * earlier count toward the limit of five here.
	 */
	public ErrorVO errorVO;
	/**
	 * Shared logger, used only to record exceptions caught while parsing the segments.
	 */
	private static Logger logger = Logger .getLogger("formatos.ConvertidorFormatos.class");

	/** Este metodo es para desentramar la Direccion */

	private SuperArrayVO desentramaDireccion(SuperArrayVO superArrayVO,
			String direccion, int posicion, boolean isRespuesta) {

		// Start offset of the current segment; it moves by 4 plus the segment length, so
		// "PA05CALLE0106CENTRO" gives PA at 0 and tag 01 at 9.
		int pos = 0; /* Cursor para desentramar */
		int etiqueta = 0; /* Identificador de etiqueta */
		int size = 0; /* Longitud de registro */
		boolean flag = true;

		// The request at posicion is filled in place and written back to the same slot at the end.
		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(posicion);
		String aux2 = null, aux3 = null;

		Date fecha = null;
		// Local copies of the ErrorVO counters; all three must be written back, and their sum caps
		// the loop at five errors.
		int cont1 = errorVO.getInfoErroneaCount();
		int cont2 = errorVO.getValorErroneoCount();
		int flagCont = errorVO.getCampoRequeridoCount();
		// Marks whether the required segments PA, 04 and 05 were seen; they are checked after the
		// loop.
		boolean flagger[] = new boolean[3];
		boolean bDeleg = false;
		boolean bCiudad = false;

		for (int i = 0; i < 3; i++)
			flagger[i] = false;

		try {

			// Stops at the end of the string or once five errors of any kind exist, whichever
			// comes first.
			while (flag && (cont1 + cont2 + flagCont) < 5) {

				// A PA segment holds the street line; its length must be 1 to 40, and a bad length
				// leaves the loop at once, so later segments are not parsed.
				if (direccion.substring(pos, pos + 2).compareTo("PA") == 0) {
					size = new Integer(direccion.substring(pos + 2, pos + 4))
							.intValue();
					flagger[0] = true;
					if (size <= 0 || size > 40) {
						errorVO.setInfoErronea("PA" + ConvertidorFormatos.this.colocaDos(size)
								+ "Longitud de campo no valida", cont1);
						superArrayVO.setError(true);
						cont1++;
						break;
					} else {
						// Same cleanup as for the numbered tags: normalize, replace certain
						// character sequences and the literal "??" with "N", then upper-case.
						aux3 = direccion.substring(pos + 4, pos + 4 + size);
						aux3 = Util.sNormalizaTextoNFC(aux3, 1);
						if(aux3.indexOf("\u00ef\u00bf\u00bf") >= 0)
							aux3 = aux3.replace("\u00ef\u00bf\u00bf", "N");
						if(aux3.indexOf("\u00c3\u00c2\u00bf\u00c2\u00bd") >= 0)
							aux3 = aux3.replace("\u00c3\u00c2\u00bf\u00c2\u00bd", "N");
						if (aux3.indexOf("\u00ef\u00bf\u00bd") >= 0)
							aux3 = aux3.replace("\u00ef\u00bf\u00bd", "N");
						if (aux3.indexOf("??") >= 0)
							aux3 = aux3.replace("??", "N");
						String dire= "";
						if(aux3!= null){
							dire= aux3.toUpperCase();
							aux3= dire;
						}
						// A true result from bValidaCaracteres is treated as invalid characters:
						// the value is reported and not stored.
						if (Util.bValidaCaracteres(aux3)) {
							errorVO.setValorErroneo("PA" + ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
									+ aux3, cont2);
							superArrayVO.setError(true);
							cont2++;
						} else {
							solicitudVO.setDireccion(aux3);
							// The last valid segment is recorded only while the request has no
							// error, so it stops advancing after the first failure.
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(size));
						}
					}
				} else {
					// A non-numeric tag or length throws here and ends parsing through the catch
					// block below.
					etiqueta = new Integer(direccion.substring(pos, pos + 2))
							.intValue();
					size = new Integer(direccion.substring(pos + 2, pos + 4))
							.intValue();
					// A length running past the end of the string also throws and is reported as
					// invalid data.
					String aux = direccion.substring(pos + 4, pos + 4 + size);
					aux = Util.sNormalizaTextoNFC(aux, 1);

					if(aux.indexOf("\u00ef\u00bf\u00bf") >= 0)
						aux = aux.replace("\u00ef\u00bf\u00bf", "N");
					if(aux.indexOf("\u00c3\u00c2\u00bf\u00c2\u00bd") >= 0)
						aux = aux.replace("\u00c3\u00c2\u00bf\u00c2\u00bd", "N");
					if (aux.indexOf("\u00ef\u00bf\u00bd") >= 0)
						aux = aux.replace("\u00ef\u00bf\u00bd", "N");
					if (aux.indexOf("??") >= 0)
						aux = aux.replace("??", "N");

					// Tags outside 0 to 13 match no case, so their data is skipped silently and
					// the cursor still advances.
					switch (etiqueta) {

					// Tag 00 continues the street line, appended after a space to what PA stored.
					case 0:
						if (size >= 0 && size <= 40) {
							String dire= "";
							if(aux!= null){
								dire= aux.toUpperCase();
								aux= dire;
							}
							if(Util.bValidaCaracteres(aux)){
								errorVO.setValorErroneo("PA" + ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size)
										+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
										+ aux, cont2);
								superArrayVO.setError(true);
								cont2++;
								// This break only leaves the switch; the cursor still advances to
								// the next segment.
								break;
							}
							solicitudVO.setDireccion(solicitudVO.getDireccion()
									+ " " + aux);
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));

						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					// Tags 01 to 03 share the same rule: 0 to 40 characters, upper-cased,
					// character-checked, then stored whole.
					case 1:
						if (size >= 0 && size <= 40) {
							String colonia= "";
							if(aux!= null){
								colonia= aux.toUpperCase();
								aux= colonia;
							}
							if(Util.bValidaCaracteres(aux)){
								errorVO.setValorErroneo("PA" + ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size)
										+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
										+ aux, cont2);
								superArrayVO.setError(true);
								cont2++;
								break;
							}
							solicitudVO.setColonia(aux);
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));

						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					case 2:
						if (size >= 0 && size <= 40)
						{	
							String delMun= "";
							if(aux!= null){
								delMun= aux.toUpperCase();
								aux= delMun;
							}
							if(Util.bValidaCaracteres(aux)){
								errorVO.setValorErroneo("PA" + ConvertidorFormatos.this.colocaDos(etiqueta)
											+ ConvertidorFormatos.this.colocaDos(size)
											+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
											+ aux, cont2);
								superArrayVO.setError(true);
								cont2++;
								break;
							}
							solicitudVO.setDelegMunic(aux);
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));

						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}

						break;

					case 3:
						if (size >= 0 && size <= 40)
						{	
							String ciudad= "";
							if(aux!= null){
								ciudad= aux.toUpperCase();
								aux= ciudad;
							}
							if(Util.bValidaCaracteres(aux)){
								errorVO.setValorErroneo("PA" + ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size)
										+ "La informaci\u00f3n contiene caracteres no v\u00e1lidos"
										+ aux, cont2);
								superArrayVO.setError(true);
								cont2++;
								break;
							}
							solicitudVO.setCiudad(aux);
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));
							
						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					// State: 1 to 4 characters, with "CDMX" rewritten to "DF" before the catalog
					// lookup, so "PA0404CDMX" is looked up as "DF".
					case 4:
						flagger[1] = true;
						if (size > 0 && size <= 4)
						{
							String estado= "";
							if(aux != null){
								estado= aux.toUpperCase();
								if(estado.equals("CDMX")){
									estado= "DF";
								}
								aux= estado;
							}
							
							solicitudVO.setEstado(mapper.mapper("Edo", aux , false));
							// aux2 holds the state segment text; it is non-null only after a valid
							// 04 segment.
							aux2 = "PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size) + aux;
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));

						} 
						else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1); // reporta
																// excede
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					// Postal code: 1 to 5 characters, checked against the already mapped state, so
					// 04 must come before 05.
					case 5:
						flagger[2] = true;
						if (size > 0 && size <= 5)
						{
							// When no valid 04 preceded it, the code is neither stored nor
							// reported, even though flagger[2] counts the segment as present.
							if (aux2 != null) {
								if (!analizeCodigoPostal(aux, solicitudVO.getEstado())) {
									errorVO.setValorErroneo("PA"
											+ ConvertidorFormatos.this.colocaDos(etiqueta)
											+ ConvertidorFormatos.this.colocaDos(size)
											+ "El codigo postal no pertenece al Estado"
											+ aux2, cont2);
									superArrayVO.setError(true);
									cont2++;
								} else {
									solicitudVO.setCodigo(aux);
									if (!superArrayVO.getError())
										errorVO.setUltInfvalida("PA"
												+ ConvertidorFormatos.this.colocaDos(etiqueta)
												+ ConvertidorFormatos.this.colocaDos(size));
								}
							}
						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					// Residence date: up to 10 characters, converted by
					// Util.dConvierteFechaddmmyyyy before storing.
					case 6:
						if (size >= 0 && size <= 10) {
							fecha = Util.dConvierteFechaddmmyyyy(aux);
							solicitudVO.setFechaResidencia(fecha);
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));
						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					// Tags 07, 08 and 09 store phone, extension and fax text as given, limited to
					// 11, 8 and 11 characters.
					case 7:
						if (size >= 0 && size <= 11) {
							solicitudVO.setNumTelefono(aux);
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));

						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					case 8:
						if (size >= 0 && size <= 8) {
							solicitudVO.setNumExtension(aux);
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));

						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					case 9:
						if (size >= 0 && size <= 11) {
							solicitudVO.setNumFax(aux);
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));

						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					// Tags 10 and 11 take at most one character and store the catalog-mapped
					// value.
					case 10:
						if (size >= 0 && size <= 1) {
							solicitudVO.setTipoDomicilio(mapper.mapper("TDom",aux, false));
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));

						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					case 11:
						if (size >= 0 && size <= 1) {
							solicitudVO.setIndicadorDomicilio(mapper.mapper("TAsent", aux, false));
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));

						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;

					case 12:
						// The 10-character limit on the report date applies only when isRespuesta
						// is true; otherwise any length is converted.
						if (isRespuesta) {
							if (size >= 0 && size <= 10) {
								fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitudVO.setFechaReporteDomicilio(fecha);
								if (!superArrayVO.getError())
									errorVO.setUltInfvalida("PA"
											+ ConvertidorFormatos.this.colocaDos(etiqueta)
											+ ConvertidorFormatos.this.colocaDos(size));

							} else {
								errorVO.setInfoErronea("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size)
										+ "Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
							}
						} else {
							fecha= Util.dConvierteFechaddmmyyyy(aux);
							solicitudVO.setFechaReporteDomicilio(fecha);
							if (!superArrayVO.getError())
								errorVO.setUltInfvalida("PA"
										+ ConvertidorFormatos.this.colocaDos(etiqueta)
										+ ConvertidorFormatos.this.colocaDos(size));
						}
						break;

					// Origin needs 1 or 2 characters and is stored as given, without updating the
					// last valid segment.
					case 13:
						if (size > 0 && size <= 2) {
							solicitudVO.setOrigenDomicilio(aux);
						} else {
							errorVO.setInfoErronea("PA"
									+ ConvertidorFormatos.this.colocaDos(etiqueta)
									+ ConvertidorFormatos.this.colocaDos(size)
									+ "Longitud de campo no valida", cont1);
							superArrayVO.setError(true);
							cont1++;
						}
						break;
					}
				}

				// -- Termina desentramado de PA --
				pos = pos + 4 + size;
				// Requires the segments to end exactly at the string's end; a cursor that
				// overshoots fails on the next substring and lands in the catch block.
				if (pos == direccion.length())
					flag = false;
			}

			// campos requeridos de la direccion faltantes
			if (!flagger[0] && (flagCont < 5)) {
				errorVO.setCampoRequerido("PA", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}
			if (!flagger[1] && (flagCont < 5)) {
				errorVO.setCampoRequerido("PA04", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}
			if (!flagger[2] && (flagCont < 5)) {
				errorVO.setCampoRequerido("PA05", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}

		} catch (Exception e) {

			// Any parsing exception becomes a single "Dato no valido" error tagged with the last
			// tag and length read.
			e.printStackTrace();

			logger.error(new Date().toString() + "ConvertidorFormatos::desentramaDireccion::e::" + e.toString());
			errorVO.setInfoErronea("PA" + ConvertidorFormatos.this.colocaDos(etiqueta)
								+ ConvertidorFormatos.this.colocaDos(size) + "Dato no valido",	cont1);
			superArrayVO.setError(true);
			cont1++;

			errorVO.setInfoErroneaCount(cont1);
			errorVO.setValorErroneoCount(cont2);
			errorVO.setCampoRequeridoCount(flagCont);
		}

		// Indica que existe Direccion
		solicitudVO.setDatosDireccion(true);

		// Writes the local counters back so later parsers continue numbering from here.
		errorVO.setInfoErroneaCount(cont1);
		errorVO.setValorErroneoCount(cont2);
		errorVO.setCampoRequeridoCount(flagCont);
		// Representa el Numero de Solicitud
		superArrayVO.setContadorDireccion(posicion + 1);
		// Se Almacena el objeto Solicitud en la posicion respectiva
		superArrayVO.setSolicitudVO(solicitudVO, posicion);
		return superArrayVO;
	}

}
