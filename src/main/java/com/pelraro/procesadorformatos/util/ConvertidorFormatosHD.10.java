package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Parses the tagged strings of the HD format into the value objects held by a SuperArrayVO. Errors
 * are counted in errorVO, and parsing stops at five errors in total.
 */
public class ConvertidorFormatosHD {

	/**
	 * Shared error record. Its counters carry over between calls and set the five-error limit for
	 * every section.
	 */
	private ErrorVO errorVO;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * este metodo recibe información estructurada cuentas y se asigna a un objeto cuetas
	 * si encuentra error en la información lo contabiliza
	 * al terminar la cuenta se asigna al superArrayVO en la posicion indicada
	 * @param superArrayVO
	 * @param consulta
	 * @param posicion posicion de la cuenta dentro del superArrayVO
	 * @return
	 */
	private SuperArrayVO desentramaCuentas(SuperArrayVO superArrayVO, String consulta, int posicion) {
		//Variables que ocuparemos
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag=true;
		Date fecha=null;
		CuentaVO cuentaVO = superArrayVO.getCuentaVO(posicion);
		boolean[] flagger = {false, false};
	// The counters are read from the shared errorVO and written back at the end, so errorVO must
	// be set before this runs. Counts build up across sections and accounts.
	int cont = errorVO.getInfoErroneaCount();
	int contVal = errorVO.getValorErroneoCount();
	int contFlag = errorVO.getCampoRequeridoCount();
		try {
			logger.info("CUENTAS-----------");
			System.out.println("CUENTAS-----------");
			System.out.println("superArrayVO.setError(true); "+ superArrayVO.getError());
			//se detiene al llegar a 5 errores acumulados
			while ( flag && (cont + contVal +  contFlag) < 5 ) {
				//etiqueta
				if ( (consulta.substring(pos, (pos + 2))).compareTo("CR") == 0) {
					size = new Integer(consulta.substring((pos + 2), (pos + 4))).intValue();
					System.out.println("size : " + size);
					flagger[0]=true;
					// Only the CR branch checks the length before cutting the value.
					if (size >= 0 && size <= 5) {
						cuentaVO.setClaveOtorgante(consulta.substring((pos + 4), (pos + 4 + size))  );
						// The last valid field is recorded only until the first error is flagged,
						// so it names the field just before the first failure.
						if (!superArrayVO.getError()) {
							errorVO.setUltInfvalida("CR" + colocaDos(size));
						}
					} else { 
						errorVO.setInfoErronea("CR" + colocaDos(size) + "Longitud de campo no valida", cont );
						 superArrayVO.setError(true);
						 cont++;
					}
				}else{
					// Tags other than CR must be two digits. A non-numeric tag or length throws
					// NumberFormatException, which the catch reports as "Dato no valido".
					etiqueta = new Integer(consulta.substring(pos, (pos + 2))).intValue();
					System.out.println("etiqueta : " + etiqueta);
					logger.info("etiqueta : " + etiqueta);
					size = new Integer(consulta.substring((pos + 2), (pos + 4))).intValue();
					logger.info("size : " + size);
					System.out.println("size : " + size);
					// The value is cut before its length is checked, so a length that runs past
					// the end throws here. That field is then reported as invalid data, not
					// invalid length.
					String aux = consulta.substring((pos + 4), (pos + 4 + size))  ;
					logger.info("aux : " + aux);
					System.out.println("aux : " + aux);
					System.out.println("superArrayVO.setError(true); "+ superArrayVO.getError());
					logger.info("superArrayVO.setError(true); "+ superArrayVO.getError());
					//
					//validacion de longitud del campo
					//
					switch (etiqueta) {
					// A tag with no case below is skipped without an error, and its length still
					// moves pos forward.
					case 0:
						if (size >= 0 && size <= 13) {
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 1:
						if (size >= 0 && size <= 10) {
							cuentaVO.setNoCuenta(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 2:
						if (size >= 0 && size <= 99) {
							cuentaVO.setNombreOtorgante(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 3:
						if (size >= 0 && size <= 99) {
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 5:
						if (size >= 0 && size <= 8) {
							// Dates are parsed as ddmmyyyy by Util.
							fecha = Util.dConvierteFechaddmmyyyy(aux);
							cuentaVO.setFechaApertura(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 8:
						if (size >= 0 && size <= 4) {
							cuentaVO.setCveobservacion(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
						case 18:
						if (size >= 0 && size <= 8) {
							fecha = Util.dConvierteFechaddmmyyyy(aux);
							cuentaVO.setFechaCierreCta(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 23:
						if (size >= 0 && size <= 24) {
							cuentaVO.setHistPagos(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					}
				}
				// Each field is a two-char tag, a two-digit length and that many characters, so
				// the next field starts 4 + size further on. For example, "0105A1234" is tag 01
				// with size 5 and value "A1234", and the next tag begins at 9. The loop ends only
				// when pos lands exactly on the end of the string. A trailing partial field makes
				// substring throw, and the catch reports it.
				pos = pos + 4 + size;
				if(pos == consulta.length()){
					flag=false;
				}
			}//fin del ciclo
			logger.info("superArrayVO.setError(true); "+ superArrayVO.getError());
			//si no vino la etiqueta CR se marca como campo requerido
			if(!flagger[0]){
				logger.info("pase a primer flaager[o]");
				errorVO.setCampoRequerido("CR", contFlag);
				contFlag++;
				superArrayVO.setError(true);
			}
			//metemos campos que no me interezan para el HD
			cuentaVO.setNombreOtorgante("SIC");
			// NombreOtorgante was just set to "SIC", which replaces any name read from tag 02. The
			// fields below are fixed defaults for this format.
			cuentaVO.setFechaActualizacion(new Date());
			cuentaVO.setCveTipoResp("CO");
			cuentaVO.setValorActivo(new Long(0));
			cuentaVO.setNumPagos(new Long(0));
			cuentaVO.setMontoPagar(new Long(0));
			cuentaVO.setCreditoMaximo(new Long(0));
			cuentaVO.setSaldoActual(new Long(0));
			cuentaVO.setLimiteCredito(new Long(0));
			cuentaVO.setSaldoVencido(new Long(0));
			cuentaVO.setNumPagosVencidos(new Long(0));
			cuentaVO.setTotalPagoRep(new Long(0));
			cuentaVO.setTotalPagosCalificados2(0);
			cuentaVO.setTotalPagosCalificados3(0);
			cuentaVO.setTotalPagosCalificados4(0);
			cuentaVO.setTotalPagosCalificados5(0);
			cuentaVO.setSaldoVencPeorAtraso(new Long(0));
		} catch ( Exception e ) {
			e.printStackTrace();
			logger.error (new java.util.Date().toString() + "ConvertidorFormatosHD::desentramaCuentas::e::" + e.toString() );
			// The message uses the tag and size of the last field parsed. If the exception came
			// while reading the current field, these can belong to the previous one.
			errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Dato no valido", cont );
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		// contVal is only read for the limit and is never written back here.
		errorVO.setInfoErroneaCount(cont);
		errorVO.setCampoRequeridoCount(contFlag);
		// The account is stored back in the same slot it was read from, so each call fills only
		// its own position.
		superArrayVO.setCuentaVO(cuentaVO, posicion);
		return superArrayVO;
	}

	/**
	 * este metodo recibe información estructurada de consulta efectuada
	 * se desentrama esta estructura y se asigna a un objeto consultavo
	 * si encuentra errores en los datos se contabiliza
	 * al terminar asigna el objeto consulta al superArrayVO en la posicion indicada
	 * @param superArrayVO
	 * @param consulta
	 * @param posicion posicion es para no pisar información
	 * @return
	 */
	private SuperArrayVO desentramaConsultaEfectuada(SuperArrayVO superArrayVO, String consulta, int posicion) {
		//Variables que ocuparemos
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag=true;
		Date fecha=null;
		// The consultation is taken from slot posicion and stored back there at the end, so
		// earlier slots are not overwritten.
		ConsultaEfectuadaVO consultaEfectuadaVO = superArrayVO.getConsultaEfectuadaVO(posicion);
		int cont = errorVO.getInfoErroneaCount();
		int contVal = errorVO.getValorErroneoCount();
		int contFlag = errorVO.getCampoRequeridoCount();

		try {
			while (flag && ( (cont + contVal + contFlag) < 5) ) {
				//etiqueta
				if ( (consulta.substring(pos, (pos + 2))).compareTo("IQ") == 0) {
					size = new Integer(consulta.substring((pos + 2), (pos + 4))).intValue();
					// The consultation date must be exactly 8 characters and is parsed as
					// ddmmyyyy.
					if (size != 8) {
						errorVO.setInfoErronea("IQ" + colocaDos(size) + "Longitud de campo no valida", cont );
						superArrayVO.setError(true);
						cont++;
					} else {
						fecha = Util.dConvierteFechaddmmyyyy(consulta.substring((pos + 4), (pos + 4 + size))  );
						consultaEfectuadaVO.setFechaRegistro(fecha);
						if (!superArrayVO.getError()) {
							errorVO.setUltInfvalida("IQ" + colocaDos(size) );
						}
					}
				} else {
					// Tags without a case below are skipped, and their length still advances pos.
					etiqueta = new Integer(consulta.substring(pos, (pos + 2))).intValue();
					size = new Integer(consulta.substring((pos + 2), (pos + 4))).intValue();
					String aux = consulta.substring((pos + 4), (pos + 4 + size))  ;
					//
					//validacion de longitud del campo
					//
					switch (etiqueta) {
					case 0:
						if (size >= 0 && size <= 4) {
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 1:
						if (size >= 0 && size <= 10) {
							consultaEfectuadaVO.setClaveOtorgante(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 2:
						if (size >= 0 && size <= 16) {
							consultaEfectuadaVO.setNombreOtorgante(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 3:
						if (size >= 0 && size <= 11) {
							consultaEfectuadaVO.setNumTelOtorgante(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 4:
						if (size >= 0 && size <= 2) {
							consultaEfectuadaVO.setCveContrato(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 5:
						if (size >= 0 && size <= 2) {
							consultaEfectuadaVO.setClaveUnidadMonetaria(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 6:
						if (size >= 0 && size <= 9) {
							consultaEfectuadaVO.setImporteContrato(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 7:
						if (size >= 0 && size <= 1) {
							consultaEfectuadaVO.setCveTipoResp(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 8:
						if (size >= 0 && size <= 1) {
							consultaEfectuadaVO.setConsNuevo(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 9:
						if (size >= 0 && size <= 25) {							
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					}
				}
				pos = pos + 4 + size;
				if(pos == consulta.length()){
					flag=false;
				}
			}//fin del ciclo
		} catch ( Exception e ) {
			logger.error (new java.util.Date().toString() + "ConvertidorFormatosHD::desentramaConsultaEfectuada::e::" + e.toString() );
			errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Dato no valido", cont );
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setConsultaEfectuadaVO( consultaEfectuadaVO, posicion );
		return superArrayVO;
	}

	/**
	 * este metodo recibe información estructurada de declaraciones
	 * se desentrama esta estructura y se asigna a un objeto resumenvo
	 * si encuentra errores en los datos se contabiliza
	 * @param superArrayVO
	 * @param declaraciones
	 * @return
	 */
	private SuperArrayVO desentramaDeclaracionesConsumidor(SuperArrayVO superArrayVO, String declaraciones ) {
		//Variables que ocuparemos
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag=true;
		// The summary is a single object with no position, so a later declaration replaces an
		// earlier one.
		ResumenVO resumenVO = superArrayVO.getResumenVO();
		int cont = errorVO.getInfoErroneaCount();
		int contVal = errorVO.getValorErroneoCount();
		int contFlag = errorVO.getCampoRequeridoCount();

		try {
			while (flag && ( (cont + contVal + contFlag) < 5) ) {
				//etiqueta
				if ( (declaraciones.substring(pos, (pos + 2))).compareTo("CR") == 0) {
					size = new Integer(declaraciones.substring((pos + 2), (pos + 4))).intValue();
					// In declarations, CR must carry exactly 4 characters. Its value is only
					// validated, not stored.
					if (size != 4) {
						errorVO.setInfoErronea("CR" + colocaDos(size) + "Longitud de campo no valida", cont );
						superArrayVO.setError(true);
						cont++;
					} else {
						if (!superArrayVO.getError()) {
							errorVO.setUltInfvalida("CR" + colocaDos(size) );
						}
					}
				} else {
					etiqueta = new Integer(declaraciones.substring(pos, (pos + 2))).intValue();
					size = new Integer(declaraciones.substring((pos + 2), (pos + 4))).intValue();
					String aux = declaraciones.substring((pos + 4), (pos + 4 + size))  ;
					// Only tag 00 is kept, as the declaration text. Any other tag is skipped.
					switch (etiqueta) {
					case 0:
						if (size >= 0 && size <= 2000) {
							resumenVO.setDeclaracion(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					}
				}
				pos = pos + 4 + size;
				if(pos == declaraciones.length()){
					flag=false;
				}
			}//fin del ciclo
		} catch ( Exception e ) {
			logger.error (new java.util.Date().toString() + "ConvertidorFormatosHD::desentramaDeclaracionesConsumidor::e::" + e.toString() );
			errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Dato no valido", cont );
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
        }
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setResumenVO(resumenVO);
		return superArrayVO;
	}

}
