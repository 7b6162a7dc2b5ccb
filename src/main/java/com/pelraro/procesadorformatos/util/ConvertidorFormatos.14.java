/*
 * Converts one account segment of a fixed tag-length-value text into a CuentaVO held inside a
 * SuperArrayVO, and reports every problem through the shared ErrorVO. desentramaCuentas walks the
 * text one element at a time: a two-character tag, a two-digit length, then a value of that
 * length. It picks a CuentaVO setter by tag and checks each length against a limit for that tag.
 * Error counters are read from errorVO on entry, used as the indices for new messages and written
 * back on exit, so successive calls append to the same error lists. The superArrayVO error flag is
 * shared as well: once any call sets it, later valid elements no longer update the last-valid
 * marker.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import org.apache.log4j.Logger;

/**
 * Instances hold state: every call reads the mapper and the public errorVO from instance fields,
 * so one instance collects the errors of every segment it parses in a single ErrorVO.
 */
public class ConvertidorFormatos {
	/**
	 * Translates raw codes into catalog values; it is called with a catalog name such as "TResp"
	 * or "TCuen", the raw text and false. It is used without a null check, so if it is unset, tags
	 * 05, 06, 07, 08, 11 and 26 throw inside the try and end the segment.
	 */
	private Mapeador mapper;
	/**
	 * Must be assigned before desentramaCuentas runs, because its counters are read on the
	 * method's first lines; keeping the same object across calls lets errors from several segments
	 * add up.
	 */
	public ErrorVO errorVO;
	/**
	 * The logger is looked up by a fixed string name, and only the catch block writes to it.
	 */
	private static Logger logger = Logger
			.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Parses the account segments of consulta into the CuentaVO stored at
	 * index posicion of superArrayVO. Erroneous segments are reported through
	 * errorVO and the same object is returned.
	 */
	private SuperArrayVO desentramaCuentas(SuperArrayVO superArrayVO,
			String consulta, int posicion) {
		// se declaran las variables locales
		int etiqueta = 0; // tipo de etiqueta
		// Always 2 in this method: it is the width of both the tag and the length field, so each
		// element takes 2 + 2 + tamano characters.
		int intTemp; // ancho de la etiqueta y de la longitud
		// Length of the current value; it is declared outside the try so the catch block can
		// report the last length that was read.
		int tamano = 0;
		String texto; // texto temporal
		CuentaVO cuentaVO;
		String naux;
		// Cleared only when the parse position lands exactly on the end of consulta; stepping past
		// the end raises an exception instead.
		boolean continuar = true;
		int numInfoErronea;
		int numValorErroneo;
		int numCampoRequerido;
		// Offset of the current element's tag; it starts at 0, so consulta must begin directly
		// with an element.
		int posicionActual = 0;
		// The account is read from slot posicion and stored back into the same slot at the end,
		// whether or not parsing succeeded.
		cuentaVO = superArrayVO.getCuentaVO(posicion);
		// Local copies of the ErrorVO counters: each new message is stored at the current counter
		// value, the counter is then incremented, and the totals are written back only after
		// parsing.
		numInfoErronea = errorVO.getInfoErroneaCount();
		numValorErroneo = errorVO.getValorErroneoCount();
		numCampoRequerido = errorVO.getCampoRequeridoCount();
		// [0]: segmento TL presente, [1]: etiqueta TL04 presente
		boolean[] flags = { false, false };
		// Any exception in this block ends the rest of the segment and also skips the required-tag
		// checks below. Examples are a non-numeric tag or length, a value running past the end of
		// consulta, or a failed number, date or mapper conversion.
		try {

			// The limit includes errors already held in errorVO from earlier segments. With five
			// or more on entry the loop never runs and both required-tag errors are added;
			// otherwise parsing stops once the combined total reaches 5.
			while (continuar
					&& (numInfoErronea + numValorErroneo + numCampoRequerido) < 5) {
				// se identifica el tipo de etiqueta
				intTemp = 2;
				// The "TL" header is tested first because "TL" is not numeric and would fail the
				// Integer parse in the other branch.
				if (consulta.substring(posicionActual, posicionActual + 2)
						.compareTo("TL") == 0) {
					// The header value must be exactly 8 characters long: "TL08" followed by eight
					// date characters sets fechaActualizacion and moves the position from 0 to 12.
					tamano = new Integer(consulta.substring(posicionActual + 2,
							posicionActual + 4)).intValue();
					flags[0] = true;
					// An invalid header length is recorded, but the position still advances by the
					// declared length, so parsing resumes right after the declared value.
					if (tamano != 8) {
						errorVO.setInfoErronea("TL" + colocaDos(tamano)
								+ "Longitud de campo no valida",
								numInfoErronea);
						// Marks the whole result as failed; nothing in this method clears the flag
						// again.
						superArrayVO.setError(true);
						numInfoErronea++;
					} else {
						// The date is cut from just after the four-character prefix, with the same
						// offsets that the generic branch uses for texto.
						Date fecha = Util.dConvierteFechaddmmyyyy(consulta
								.substring(posicionActual + intTemp + intTemp,
										posicionActual + intTemp + intTemp + tamano));
						cuentaVO.setFechaActualizacion(fecha);
						// The last-valid marker is refreshed only while superArrayVO has no error
						// flag, so after the first error it keeps naming the last element accepted
						// before that error.
						if (!superArrayVO.getError()) {
							errorVO.setUltInfvalida("TL" + colocaDos(tamano));
						}
					}

				} else {
					// Non-header tags must be two digits; a tag such as "A1" throws
					// NumberFormatException and is reported as "Dato no valido" by the catch.
					etiqueta = new Integer(consulta.substring(
							posicionActual + 0, posicionActual + 0 + intTemp))
							.intValue();
					tamano = new Integer(consulta.substring(posicionActual
							+ intTemp, posicionActual + intTemp + intTemp))
							.intValue();
					// The value is cut out before its length is checked against the tag's limit,
					// so a declared length that runs past the end of consulta throws here and no
					// per-tag length error is recorded.
					texto = consulta.substring(posicionActual + intTemp
							+ intTemp, posicionActual + intTemp + intTemp
							+ tamano);
					// se identifica el tipo de dato de la etiqueta
					switch (etiqueta) {
					case 0:
						// Every case follows one pattern. A length outside the tag's range records
						// "TL" + tag + length + message at index numInfoErronea, flags
						// superArrayVO and moves on; otherwise the value is converted, stored and,
						// if no error is flagged yet, recorded as the last valid element.
						if (tamano < 0 || tamano > 4) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							// Integer.parseInt rejects spaces and letters, so a padded value ends
							// the segment through the catch rather than through the length check.
							cuentaVO.setRegImpugnado(Integer.parseInt(texto));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 1:
						if (tamano < 0 || tamano > 10) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							// Text fields like this one are stored exactly as read, padding
							// included, up to the tag's limit of 10 characters.
							cuentaVO.setClaveOtorgante(texto);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 2:
						if (tamano < 0 || tamano > 16) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setNombreOtorgante(texto);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 3:
						if (tamano < 0 || tamano > 14) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setNumTelOtorgante(texto);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 4:
						// Tag 04 is noted as present before its length is checked, so an 04 with
						// an invalid length still satisfies the required-tag check after the loop.
						flags[1] = true;
						if (tamano < 0 || tamano > 25) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setNoCuenta(texto);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 5:
						if (tamano < 0 || tamano > 1) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							// Code fields are passed through a mapper catalog instead of being
							// stored raw; tags 06, 07, 08, 11 and 26 do the same, each with its
							// own catalog name.
							cuentaVO.setCveTipoResp(mapper.mapper("TResp",
									texto, false));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;

					case 6:
						if (tamano < 0 || tamano > 1) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setTipoCta(mapper.mapper("TCuen", texto,
									false));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 7:
						if (tamano < 0 || tamano > 2) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setCveContrato(mapper.mapper("TCont",
									texto, false));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 8:
						if (tamano < 0 || tamano > 2) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setClaveUnidadMonetaria(mapper.mapper(
									"Nac", texto, false));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 9:
						if (tamano < 0 || tamano > 9) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							// Amounts are parsed with new Long; a nine-digit value fits easily,
							// but a blank or non-digit character throws and ends the segment.
							cuentaVO.setValorActivo(new Long(texto).longValue());
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 10:
						if (tamano < 0 || tamano > 4) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							// The number of payments is limited to four characters and parsed as a
							// long in the same way.
							cuentaVO.setNumPagos(new Long(texto).longValue());
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 11:
						if (tamano < 0 || tamano > 1) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setFrecPagos(mapper.mapper("FPago", texto,
									false));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 12:
						if (tamano < 0 || tamano > 9) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setMontoPagar(new Long(texto).longValue());
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 13:
						// Date tags need exactly 8 characters, which go to
						// Util.dConvierteFechaddmmyyyy; any other length, shorter or longer, is
						// recorded as an error.
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaApertura(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 14:
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaUltimoPago(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 15:
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaUltimaCompra(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 16:
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaCierreCta(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 17:
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaRep(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 18:
						if (tamano < 0 || tamano > 1) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setModoReportar(texto);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 19:
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaUltCeros(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 20:
						if (tamano < 0 || tamano > 40) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setGarantia(texto);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 21:
						if (tamano < 0 || tamano > 9) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							// Credit limits and balances from tags 21, 23, 24 and 36 share the
							// nine-character bound and have no sign handling, unlike tag 22.
							cuentaVO.setCreditoMaximo(new Long(texto)
									.longValue());
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 22:
						if (tamano < 0 || tamano > 9) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else { // el signo, si viene, va al final del importe
							// The sign is searched for after the first character: "1500-" with
							// length 5 becomes -1500, "1500+" becomes 1500, and a value with no
							// sign after its first character is parsed as it stands.
							if (texto.indexOf("+") > 0) {
								texto = texto.substring(0, texto.indexOf("+"));
								cuentaVO.setSaldoActual(new Long(texto)
										.longValue());
							} else if (texto.indexOf("-") > 0) {
								texto = texto.substring(0, texto.indexOf("-"));
								// The digits before the sign are parsed first and then negated by
								// subtracting from 0.
								cuentaVO.setSaldoActual(0
										- (new Long(texto).longValue()));
							}
							else { 
								cuentaVO.setSaldoActual(new Long(texto).longValue());
							}
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 23:
						if ((tamano < 0 || tamano > 9)) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setLimiteCredito(new Long(texto)
									.longValue());
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 24:
						if ((tamano < 0 || tamano > 9)) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO
									.setSaldoVencido(new Long(texto).longValue());
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 25:
						if (tamano < 0 || tamano > 4) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setNumPagosVencidos(new Long(texto)
									.longValue());
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 26:
						if (tamano < 0 || tamano > 2) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setFormaPagos(mapper.mapper("FrmPago",
									texto, false));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 27:
						// Tag 27 has no upper bound. Values longer than 24 characters are accepted
						// and cut to their first 24, while the position still advances by the full
						// declared length.
						if (tamano < 0) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else if (tamano > 24) {
							naux = "";
							naux = texto.substring(0, 24);
							// Both history fields always receive the same text.
							cuentaVO.setHistPagos(naux);
							cuentaVO.setFormaPagoHist(naux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						} else {
							cuentaVO.setHistPagos(texto);
							cuentaVO.setFormaPagoHist(texto);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 28:
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaRecHistPago(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 29:
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaAntiguaHistPago(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 30:
						if (tamano < 0 || tamano > 2) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							// The observation code is stored raw, with no catalog translation, and
							// may be up to two characters long.
							cuentaVO.setCveobservacion(texto);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 31:
						if (tamano < 0 || tamano > 3) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO
									.setTotalPagoRep(new Long(texto).longValue());
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 32:
						if (tamano < 0 || tamano > 2) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							// Tags 32 to 35 each hold up to two digits and fill the numbered
							// qualified-payment totals.
							cuentaVO.setTotalPagosCalificados2(Integer
									.parseInt(texto));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 33:
						if (tamano < 0 || tamano > 2) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setTotalPagosCalificados3(Integer
									.parseInt(texto));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 34:
						if (tamano < 0 || tamano > 2) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setTotalPagosCalificados4(Integer
									.parseInt(texto));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 35:
						if (tamano < 0 || tamano > 2) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setTotalPagosCalificados5(Integer
									.parseInt(texto));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 36:
						if (tamano < 0 || tamano > 9) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO.setSaldoVencPeorAtraso(new Long(texto)
									.longValue());
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 37:
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaPeorAtraso(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 38:
						if (tamano < 0 || tamano > 2) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							cuentaVO
									.setPeorAtraso(Integer.parseInt(texto));
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					case 42:
						// Tag 42 is the only case above 38; it takes an 8-character date like the
						// other date tags.
						if (tamano != 8) {
							errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
									+ colocaDos(tamano)
									+ "Longitud de campo no valida",
									numInfoErronea);
							superArrayVO.setError(true);
							numInfoErronea++;
						} else {
							Date fecha = Util.dConvierteFechaddmmyyyy(texto);
							cuentaVO.setFechaInicioFin(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("TL"
										+ colocaDos(etiqueta)
										+ colocaDos(tamano));
							}
						}
						break;
					}
				}
				// Advances past tag, length and value: for "0402AB" at offset 12 the new offset is
				// 12 + 2 + 2 + 2 = 18, which ends the loop when consulta is 18 characters long.
				posicionActual = posicionActual + intTemp + intTemp + tamano;
				// Only exact equality stops the loop; if an element overruns the end, the next
				// substring throws instead.
				if (posicionActual == consulta.length()) {
					continuar = false;
				}
			}
			// A segment that never showed a TL header gets a "TL" required-field entry; like every
			// error, this flags superArrayVO.
			if (!flags[0]) {
				errorVO.setCampoRequerido("TL", numCampoRequerido);
				numCampoRequerido++;
				superArrayVO.setError(true);

			}
			// A segment without tag 04 gets a "TL04" required-field entry, whatever other tags
			// were present.
			if (!flags[1]) {
				errorVO.setCampoRequerido("TL04", numCampoRequerido);
				numCampoRequerido++;
				superArrayVO.setError(true);

			}

			
		} catch (Exception e) {
			// Logs the current date and the exception text at info level before recording the
			// error.
			logger.info(new Date().toString()
					+ "ConvertidorFormatos::desentramaCuentas::e::"
					+ e.toString());
			// The message uses the last etiqueta and tamano assigned. etiqueta is only set for
			// numeric tags, so a failure inside a TL header reports the previous numeric tag, or 0
			// if there was none.
			errorVO.setInfoErronea("TL" + colocaDos(etiqueta)
					+ colocaDos(tamano) + "Dato no valido", numInfoErronea);
			superArrayVO.setError(true);
			numInfoErronea++;
			errorVO.setInfoErroneaCount(numInfoErronea);
		}
		// These defaults run even after an exception: a balance or payment amount that no tag set
		// is stored as 0 instead of staying null.
		if(cuentaVO.getSaldoActual() == null){
			cuentaVO.setSaldoActual(new Long(0));
		}
		if(cuentaVO.getSaldoVencido() == null){
			cuentaVO.setSaldoVencido(new Long(0));
		}
		if(cuentaVO.getMontoPagar() == null){
			cuentaVO.setMontoPagar(new Long(0));
		}
		// Only the info-erronea and campo-requerido totals are written back; nothing in this
		// method increments numValorErroneo, so that count is left unchanged.
		errorVO.setInfoErroneaCount(numInfoErronea);
		errorVO.setCampoRequeridoCount(numCampoRequerido);
		// Stores the account back at posicion and returns the same superArrayVO object that was
		// passed in.
		superArrayVO.setCuentaVO(cuentaVO, posicion);
		return superArrayVO;
	}
}
