/*
 * Converts consultation, summary and consumer-declaration value objects into tagged text segments.
 * Each field is written as a two-character tag, a length and then the value. Each private builder
 * starts a fresh StringBuffer, appends the segment header and then its fields in a fixed order,
 * and skips any field whose source is null or out of range. respuestaCEfectuada logs a failure and
 * rethrows it. The other builders log it and return an empty or partial buffer. The only shared
 * state is the catalog mapper and the static logger.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import java.util.Date;
import org.apache.log4j.Logger;

/**
 * Builders that turn consultation, summary and declaration data into fixed-width
 * response strings.
 */
public class ConvertidorFormatos {

	/**
	 * Catalog lookup used by respuestaCEfectuada. It is called as mapper(catalog, key, true) with
	 * the catalogs "TCont" and "Nac", and its result is appended as a two-character field value.
	 */
	private Mapeador mapper;
	/**Clase que controla el manejo del log 4j*/
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Convierte la consulta efectuada en la cadena concatenada del segmento IQ.
	 * 
	 * @param consultaEfectuadaVO - Vo de la captura de Datos
	 * @return buffer con la consulta efectuada
	 */
	private StringBuffer respuestaCEfectuada(
			ConsultaEfectuadaVO consultaEfectuadaVO) throws Exception {
		// The buffer stays empty when there is no registration date, so callers get an empty
		// segment instead of a partial one.
		StringBuffer sb = new StringBuffer();
		try {
			if (consultaEfectuadaVO.getFechaRegistro() != null) {
				// Header tag IQ followed by tag 08 and the formatted registration date.
				sb.append("IQ");
				sb.append("08").
				append(formatoFecha(consultaEfectuadaVO.getFechaRegistro()));
				sb.append("0004");
				sb.append("0000");
				if (consultaEfectuadaVO.getClaveOtorgante() != null) {
					// When a granting key exists, only this fixed field 01 is written; the key's
					// own value is never appended.
					sb.append("01100000000000");
				}
				if(consultaEfectuadaVO.getNombreOtorgante() != null){
					// A name of 1 to 16 characters is written with its real length. An empty name
					// writes nothing.
					if(consultaEfectuadaVO.getNombreOtorgante().length() > 0 &&
							consultaEfectuadaVO.getNombreOtorgante().length() <= 16){
						sb.append("02").append(colocaDos(
								consultaEfectuadaVO.getNombreOtorgante().length()));
						sb.append(consultaEfectuadaVO.getNombreOtorgante());
					}else if(consultaEfectuadaVO.getNombreOtorgante().length() > 16){
						sb.append("0216").append(consultaEfectuadaVO.getNombreOtorgante().
								substring(0,16));
					}
				}
				if(consultaEfectuadaVO.getNumTelOtorgante() != null){
					// The phone number has no length limit, so colocaDos receives whatever length
					// it has.
					sb.append("03").append(colocaDos(
							consultaEfectuadaVO.getNumTelOtorgante().length()));
					sb.append(consultaEfectuadaVO.getNumTelOtorgante());
				}
				if (consultaEfectuadaVO.getCveContrato() != null) {
					// Translates the contract key through the "TCont" catalog before it is written
					// as a two-character field.
					String temporal = mapper.mapper(
							"TCont", consultaEfectuadaVO.getCveContrato(),true);
					// A mapped value of "01" is written as "CC" instead.
					if("01".equals(temporal)){
						temporal="CC";
					}
					// Skips the field when the lookup gives null or the text NULL in any letter
					// case.
					if (temporal != null && !temporal.toUpperCase().equals("NULL"))
					{
						sb.append("0402");					
						sb.append(temporal);						
					}					
				}
				if (consultaEfectuadaVO.getClaveUnidadMonetaria() != null) {
					sb.append("0502");
					// Unlike the contract type, this lookup result is appended without a null
					// check. A null result would be appended as the text "null".
					sb.append(mapper.mapper(
							"Nac", 
							consultaEfectuadaVO.getClaveUnidadMonetaria(),true));
				}
				
					// The amount is always written with a declared length of 9 and left-padded
					// with zeros. For example, "1500" gets five zeros and becomes "000001500". A
					// value longer than nine characters skips the loop and is appended whole. A
					// null amount throws, and the exception is logged and rethrown.
					sb.append("0609");
					for (int i=consultaEfectuadaVO.getImporteContrato().length();i<9; i++){
						sb.append("0");
					}
					sb.append(consultaEfectuadaVO.getImporteContrato());
				if (consultaEfectuadaVO.getCveTipoResp() != null) {
					// The length comes from the string form of the response type, so numeric or
					// text values are both measured as characters.
					sb.append("07").append(colocaDos(
							consultaEfectuadaVO.getCveTipoResp().toString().length()));
					sb.append(consultaEfectuadaVO.getCveTipoResp().toString());
				}
				if (consultaEfectuadaVO.getConsNuevo() != null) {
					sb.append("0801");
					sb.append(consultaEfectuadaVO.getConsNuevo());
				}
				// Field 09 is always present with length 25. Twenty-four zeros plus the origin key
				// fill 25 characters only when the key is one character long. Without a key, 25
				// zeros are written.
				if(consultaEfectuadaVO.getCveOrigen() != null){
					sb.append("0925");
					sb.append("000000000000000000000000"+consultaEfectuadaVO.getCveOrigen());
				}else{
					sb.append("0925");
					sb.append("0000000000000000000000000");
				}
			}
		}catch (Exception e) {
			// Logs the current date string with the method name and the exception, then rethrows
			// it so the caller sees the failure.
			logger.error(new StringBuilder(String.valueOf(new Date().toString())).append("ConvertidorFormatos::respuestaCEfectuada::e::").append(
					e.toString()).toString());
			throw e;
		}
		return sb;
	}
	
	/**
	 * Convierte el vo de resumen en una cadena bajo los formatos del segmento RS.
	 * 
	 * @param resumenVO - vo de captura de datos
	 * @return buffer con el resumen, vacio si ocurre un error
	 */
	private StringBuffer respuestaResumenReporte(ResumenVO resumenVO){
		// Reused to hold each formatted date before it is concatenated.
		String aux = null;
		StringBuffer sb = new StringBuffer();
		try {
			// A null summary or missing intake date returns an empty buffer without any header.
			if(resumenVO != null && 
					resumenVO.getFechaIngreso() != null){
				// Header
				if (resumenVO.getFechaIngreso() != null) {
					aux =
						formatoFecha(resumenVO.getFechaIngreso()).toString();
					sb.append(
						"RS"
							+ "08"
							+ aux);
				}
				// Resumen
				if (resumenVO.getNMOP7act() >= 0
						&& resumenVO.getNMOP7act() <= 99){
					sb.append("00"
							+ "02"
							+ colocaDos(resumenVO.getNMOP7act()));
				}
				if (resumenVO.getNMOP6act() >= 0
						&& resumenVO.getNMOP6act() <= 99){
					sb.append("01"
							+ "02"
							+ colocaDos(resumenVO.getNMOP6act()));
				}
				if (resumenVO.getNMOP5act() >= 0
						&& resumenVO.getNMOP5act() <= 99){
					sb.append("02"
							+ "02"
							+ colocaDos(resumenVO.getNMOP5act()));
				}
				if (resumenVO.getNMOP4act() >= 0
						&& resumenVO.getNMOP4act() <= 99){
					sb.append("03"
							+ "02"
							+ colocaDos(resumenVO.getNMOP4act()));
				}
				if (resumenVO.getNMOP3act() >= 0
						&& resumenVO.getNMOP3act() <= 99){
					sb.append("04"
							+ "02"
							+ colocaDos(resumenVO.getNMOP3act()));
				}
				if (resumenVO.getNMOP2act() >= 0
						&& resumenVO.getNMOP2act() <= 99){
					sb.append("05"
							+ "02"
							+ colocaDos(resumenVO.getNMOP2act()));
				}
				if (resumenVO.getNMOP1act() >= 0
						&& resumenVO.getNMOP1act() <= 99){
					sb.append("06"
							+ "02"
							+ colocaDos(resumenVO.getNMOP1act()));
				}
				if (resumenVO.getNMOP0act() >= 0
						&& resumenVO.getNMOP0act() <= 99){
					sb.append("07"
							+ "02"
							+ colocaDos(resumenVO.getNMOP0act()));
				}
				if (resumenVO.getNMOPURact() >= 0
						&& resumenVO.getNMOPURact() <= 99){
					sb.append("08"
							+ "02"
							+ colocaDos(resumenVO.getNMOPURact()));
				}
				// Account counters 09 to 14 allow 0..9999 and use a declared length of 04 with
				// colocaCuatro.
				if (resumenVO.getNCuentas() >= 0L
						&& resumenVO.getNCuentas() <= 9999L){
					sb.append("09"
							+ "04"
							+ colocaCuatro(resumenVO.getNCuentas()));
				}
				if (resumenVO.getNCuentasPFH() >= 0L
						&& resumenVO.getNCuentasPFH() <= 9999L){
					sb.append("10"
							+ "04"
							+ colocaCuatro(resumenVO.getNCuentasPFH()));
				}
				if (resumenVO.getNCuentasRA() >= 0L
						&& resumenVO.getNCuentasRA() <= 9999L){
					sb.append("11"
							+ "04"
							+ colocaCuatro(resumenVO.getNCuentasRA()));
				}
				if (resumenVO.getNCuentasC() >= 0L
						&& resumenVO.getNCuentasC() <= 9999L){
					sb.append("12"
							+ "04"
							+ colocaCuatro(resumenVO.getNCuentasC()));
				}
				if (resumenVO.getNCuentasNA() >= 0L
						&& resumenVO.getNCuentasNA() <= 9999L){
					sb.append("13"
							+ "04"
							+ colocaCuatro(resumenVO.getNCuentasNA()));
				}
				if (resumenVO.getNCuentasCHN() >= 0L
						&& resumenVO.getNCuentasCHN() <= 9999L){
					sb.append("14"
							+ "04"
							+ colocaCuatro(resumenVO.getNCuentasCHN()));
				}
				// This account count and the six-month request count go back to the two-character
				// range 0..99.
				if (resumenVO.getNCuentasD() >= 0L
						&& resumenVO.getNCuentasD() <= 99L){
					sb.append("15"
							+ "02"
							+ colocaDos(resumenVO.getNCuentasD()));
				}
				if (resumenVO.getNSolicitudesU6M() >= 0L
						&& resumenVO.getNSolicitudesU6M() <= 99L){
					sb.append("16"
							+ "02"
							+ colocaDos(resumenVO.getNSolicitudesU6M()));
				}
				// Field 17 is written only for a single-character value. A null value throws here,
				// which the catch turns into an empty buffer.
				if (resumenVO.getIdNuevaDireccionU60D().length() == 1) {
					sb.append(
						"17"
							+ "01"
							+ resumenVO.getIdNuevaDireccionU60D());
				}
				// The alert message must be exactly five characters. Any other length leaves field
				// 18 out, and null empties the whole result through the catch.
				if (resumenVO.getMensajeAlerta().length() == 5) {
					sb.append("18"
							+ "05"
							+ resumenVO.getMensajeAlerta());
				}
				
				// A one-character declaration flag is copied as is. Other lengths write nothing,
				// and a null flag writes the default "1901N".
				if (resumenVO.getIdExisDeclaraciones() != null) {
					if (resumenVO.getIdExisDeclaraciones().length() == 1)
					 {
						sb.append(
							"19"
								+ "01"
								+ resumenVO.getIdExisDeclaraciones());
					}
				}else{
					sb.append("1901N");
				}
				// Field 20 is unconditional and always carries MX with length 02.
				sb.append("20"
						+ "02"
						+ "MX");
				// S_CRyM
				if (resumenVO.getTCreditoMaximo() >= 0L
						&& resumenVO.getTCreditoMaximo() <= 999999999L){
					sb.append("21"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getTCreditoMaximo()).toString().length()));
					sb.append(resumenVO.getTCreditoMaximo());
				}
				if (resumenVO.getTLimiteCreditoCRyA() >= 0L
						&& resumenVO.getTLimiteCreditoCRyA() <= 999999999L){
					sb.append("22"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getTLimiteCreditoCRyA()).toString().length()));
					sb.append(resumenVO.getTLimiteCreditoCRyA());
				}
				if (resumenVO.getTSaldosActualesCRyA() >= 0L
						&& resumenVO.getTSaldosActualesCRyA() <= 999999999L){
					sb.append("23"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getTSaldosActualesCRyA()).toString().length()));
					sb.append(resumenVO.getTSaldosActualesCRyA());
				}
				if (resumenVO.getTSaldosVencidosCRyA() >= 0L
						&& resumenVO.getTSaldosVencidosCRyA() <= 999999999L){
					sb.append("24"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getTSaldosVencidosCRyA()).toString().length()));
					sb.append(resumenVO.getTSaldosVencidosCRyA());
				}
				if (resumenVO.getTPagosCRyA() >= 0L
						&& resumenVO.getTPagosCRyA() <= 999999999L){
					sb.append("25"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getTPagosCRyA()).toString().length()));
					sb.append(resumenVO.getTPagosCRyA());
				}
				// The used-limit percentage is capped at 999, so its digit count is 1 to 3.
				if (resumenVO.getPLimiteCreditoUsado()>= 0L
						&& resumenVO.getPLimiteCreditoUsado() <= 999L){
					sb.append("26"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getPLimiteCreditoUsado()).toString().length()));
					sb.append(resumenVO.getPLimiteCreditoUsado());
				}

				// Seccion_S_CPFIH
				if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0L
						&& resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999L){
					sb.append("27"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getTCreditosMaximosCuentasPFyH()).toString().length()));
					sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
				}			
				if (resumenVO.getTSaldosActualesCPFyH()>= 0L
						&& resumenVO.getTSaldosActualesCPFyH() <= 999999999L){
					sb.append("28"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getTSaldosActualesCPFyH()).toString().length()));
					sb.append(resumenVO.getTSaldosActualesCPFyH());
				}
				if (resumenVO.getTSaldosVencidosCPFyH() >= 0L
						&& resumenVO.getTSaldosVencidosCPFyH() <= 999999999L){
					sb.append("29"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getTSaldosVencidosCPFyH()).toString().length()));
					sb.append(resumenVO.getTSaldosVencidosCPFyH());
				}
				if (resumenVO.getITotalPagosCPFyH() >= 0L
						&& resumenVO.getITotalPagosCPFyH() <= 999999999L){
					sb.append("30"
							+ colocaDos(
								new StringBuilder().append(resumenVO.getITotalPagosCPFyH()).toString().length()));
					sb.append(resumenVO.getITotalPagosCPFyH());
				}


				// Seccion_S_DIR
				if (resumenVO.getNMOP96() >= 0L
						&& resumenVO.getNMOP96() <= 99L){
					sb.append("31"
							+ "02"
							+ colocaDos(resumenVO.getNMOP96()));
				}
				if (resumenVO.getNMOP97() >= 0L
						&& resumenVO.getNMOP97() <= 99L){
					sb.append("32"
							+ "02"
							+ colocaDos(resumenVO.getNMOP97()));
				}
				if (resumenVO.getNMOP99() >= 0L
						&& resumenVO.getNMOP99() <= 99L){
					sb.append("33"
							+ "02"
							+ colocaDos(resumenVO.getNMOP99()));
				}
	
				// Seccion_R_VCR
				if (resumenVO.getFechaApAntigua() != null) {
					aux =
						formatoFecha(resumenVO.getFechaApAntigua()).toString();
					sb.append(
						"34"	//Etiqueta de fecha de apertura mas antigua
							+ "08"
							+ aux );
				}
				if (resumenVO.getFechaApReciente() != null) {
					aux =
						formatoFecha(resumenVO.getFechaApReciente()).toString();
					sb.append(
						"35"	//Etiqueta de fecha de apertura mas reciente
							+ "08"
							+ aux);
				}
				// Counts 36, 38 and 40 are written in two steps: first the tag and length 02, then
				// the padded value.
				if (resumenVO.getNtSolicitudes() >= 0L
					&& resumenVO.getNtSolicitudes() <= 99L){
					sb.append(
						"36"	//Etiqueta de Numero de Solicitudes
							+ "02");
					sb.append(
						colocaDos(resumenVO.getNtSolicitudes()));
				}
				if (resumenVO.getFechaRecienteSolRep() != null) {
					aux =
						formatoFecha(resumenVO.getFechaRecienteSolRep()).toString();
					sb.append(
						"37"	//Etiqueta de fecha de la solicitud mas reciente
							+ "08"
							+ aux);
				}								
				if (resumenVO.getNtCuentasDespCobranza() >= 0L
					&& resumenVO.getNtCuentasDespCobranza() <= 99L){
					sb.append(
						"38"	//Etiqueta de Numero de Cuentas despacho de cobranza
							+ "02");
					sb.append(
						colocaDos(resumenVO.getNtCuentasDespCobranza()));
				}
				
				if (resumenVO.getFechaAbrirDespacho()!= null) {
					aux =
						formatoFecha(resumenVO.getFechaAbrirDespacho()).toString();
					sb.append(
						"39"	//Etiqueta de fecha abrir despacho de cobranza
							+ "08"
							+ aux);
				}
								
				if (resumenVO.getNSoLDespacho() >= 0L
					&& resumenVO.getNSoLDespacho()<= 99L){
					sb.append(
						"40"	//Etiqueta numero de solicitudes de despacho de cobranza
							+ "02");
					sb.append(
						colocaDos(resumenVO.getNSoLDespacho()));
				}
				
				if (resumenVO.getFechaSoLDespacho() != null) {
					aux =
						formatoFecha(resumenVO.getFechaSoLDespacho()).toString();
					sb.append(
						"41"	//Etiqueta fecha solicitud despacho de cobranza
							+ "08"
							+ aux);
				}
			}else{
				return sb;
			}
			}catch (Exception e) {
				// Any failure, including a null from a string getter, prints the stack trace, logs
				// it and discards the partial buffer.
				e.printStackTrace();
				logger.error(new StringBuilder(String.valueOf(new Date().toString())).append("ConvertidorFormatos::respuestaResumenReporte::e::").append(
						e.toString()).toString());
				return new StringBuffer();
			}
		return sb;
	}
	
	/**
	 * Builds a shorter RS segment holding only the header, the MX country field and the amount
	 * fields 20 to 30.
	 */
	private StringBuffer respuestaResumenReporte2(ResumenVO resumenVO){
		String aux = null;
		StringBuffer sb = new StringBuffer();
		try{
			// A missing intake date returns an empty buffer. A null summary throws here and is
			// caught below.
			if (resumenVO.getFechaIngreso() != null) {
				aux = formatoFecha(resumenVO.getFechaIngreso()).toString();
				sb.append("RS08"+aux);
				// Seccion_S_CRyM

					sb.append("20"
							+ "02"
							+ "MX");
					if (resumenVO.getTCreditoMaximo() >= 0L
							&& resumenVO.getTCreditoMaximo() <= 999999999L){
						sb.append("21"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getTCreditoMaximo()).toString().length()));
						sb.append(resumenVO.getTCreditoMaximo());
					}
					if (resumenVO.getTLimiteCreditoCRyA() >= 0L
							&& resumenVO.getTLimiteCreditoCRyA() <= 999999999L){
						sb.append("22"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getTLimiteCreditoCRyA()).toString().length()));
						sb.append(resumenVO.getTLimiteCreditoCRyA());
					}
					if (resumenVO.getTSaldosActualesCRyA() >= 0L
							&& resumenVO.getTSaldosActualesCRyA() <= 999999999L){
						sb.append("23"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getTSaldosActualesCRyA()).toString().length()));
						sb.append(resumenVO.getTSaldosActualesCRyA());
					}
					if (resumenVO.getTSaldosVencidosCRyA() >= 0L
							&& resumenVO.getTSaldosVencidosCRyA() <= 999999999L){
						sb.append("24"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getTSaldosVencidosCRyA()).toString().length()));
						sb.append(resumenVO.getTSaldosVencidosCRyA());
					}
					if (resumenVO.getTPagosCRyA() >= 0L
							&& resumenVO.getTPagosCRyA() <= 999999999L){
						sb.append("25"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getTPagosCRyA()).toString().length()));
						sb.append(resumenVO.getTPagosCRyA());
					}
					if (resumenVO.getPLimiteCreditoUsado()>= 0L
							&& resumenVO.getPLimiteCreditoUsado() <= 999L){
						sb.append("26"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getPLimiteCreditoUsado()).toString().length()));
						sb.append(resumenVO.getPLimiteCreditoUsado());
					}
	
					// Seccion_S_CPFIH
					if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0L
							&& resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999L){
						// For tags 27, 29 and 30 only the tag and the digit-count length are
						// appended; no amount is appended after them.
						sb.append("27"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getTCreditosMaximosCuentasPFyH()).toString().length()));
					}			
					if (resumenVO.getTSaldosActualesCPFyH()>= 0L
							&& resumenVO.getTSaldosActualesCPFyH() <= 999999999L){
						sb.append("28"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getTSaldosActualesCPFyH()).toString().length()));
						sb.append(resumenVO.getTSaldosActualesCPFyH());
					}
					if (resumenVO.getTSaldosVencidosCPFyH() >= 0L
							&& resumenVO.getTSaldosVencidosCPFyH() <= 999999999L){
						sb.append("29"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getTSaldosVencidosCPFyH()).toString().length()));
					}
					if (resumenVO.getITotalPagosCPFyH() >= 0L
							&& resumenVO.getITotalPagosCPFyH() <= 999999999L){
						sb.append("30"
								+ colocaDos(
									new StringBuilder().append(resumenVO.getITotalPagosCPFyH()).toString().length()));
					}

			}
			
		}catch(Exception e){
			// Logs the failure and returns a new empty buffer rather than the partial one.
			logger.error(new StringBuilder(String.valueOf(new Date().toString())).append("ConvertidorFormatos::respuestaResumenReporte2::e::").append(e.toString()).toString());
			return new StringBuffer();
		}
		return sb;
	}	
	
	/**
	 * Convierte el vo de resumen en una cadena bajo los formatos de la alerta Hawk
	 * (segmento HI o HR).
	 * 
	 *@param resumenVO - vo de captura de datos
	 * @return buffer con la alerta Hawk.
	 */
	
	private StringBuffer respuestaHawkAlert(ResumenVO resumenVO){
		// Builds the alert segment. Its header depends on the tag type, followed by the report
		// date, the message code, the key name and the description.
		StringBuffer sb = new StringBuffer();
		try{
			// A tag type of exactly "inquiry" gives HI, and any other value gives HR. A null tag
			// type throws before anything is appended.
			if(resumenVO.getTipoEtiqueta().equals("inquiry")){
				sb.append("HI");
			}else{
				sb.append("HR");
			}
			if (resumenVO.getFechaReporte() != null) {
				// Written only when a report date exists.
				sb.append("08").append(
						formatoFecha(resumenVO.getFechaReporte()));
				}
			if (resumenVO.getCodigoMensaje() != null) {
				if(resumenVO.getCodigoMensaje().length() > 0){
					// Only codes of 1 to 999 characters are written, although colocaDos receives
					// the full length.
					if(resumenVO.getCodigoMensaje().length() <= 999){
						sb.append("00").append(colocaDos(
								resumenVO.getCodigoMensaje().length())).append(resumenVO.getCodigoMensaje());
					}
				}
			}
			if (resumenVO.getNombreClave() != null) {
				if(resumenVO.getNombreClave().length() > 0){
					// Key names over 16 characters are dropped rather than truncated.
					if(resumenVO.getNombreClave().length() <= 16){
						sb.append("01").append(colocaDos(
								resumenVO.getNombreClave().length())).append(resumenVO.getNombreClave());
					}
				}
			}
			if (resumenVO.getDescripcion() != null) {
				if(resumenVO.getDescripcion().length() > 0){
					// Descriptions over 48 characters are dropped. Accepted ones are written under
					// tag 01, the same tag used for the key name.
					if(resumenVO.getDescripcion().length() <= 48){
						sb.append("01").append(colocaDos(
								resumenVO.getDescripcion().length())).append(resumenVO.getDescripcion());
					}
				}
			}
		}catch (Exception e) {
			// After logging, the method returns sb, which holds whatever was appended before the
			// failure.
			logger.error(new StringBuilder(String.valueOf(new Date().toString())).append("ConvertidorFormatos::respuestaHawkAlert::e::").append(e.toString()).toString());
			new StringBuffer();
		}
		return sb;
	}
	
	/**
	 * Convierte la declaracion del consumidor en un StringBuffer con el segmento CR.
	 * 
	 * @param resumenVO - vo de captura de datos.
	 * @param isINTL13 - indica protocolo INTL13
	 * @param isINTL14 - indica protocolo INTL14
	 * @return buffer con la declaracion del consumidor
	 */	
	private StringBuffer respuestaDeclaracionesConsumidor(ResumenVO resumenVO, boolean isINTL13, boolean isINTL14){
		
		// Stays empty when there is no declaration text.
		StringBuffer sb = new StringBuffer();
		
		try {
			if (resumenVO.getDeclaracion() != null) {
				// The length counts only the declaration text, not the four zeros written before
				// it.
				int longitud = resumenVO.getDeclaracion().length();
				String size = "";
				size = String.valueOf(longitud);
				
				// Without either protocol flag the length field is four digits under CR04. For
				// example, 37 characters gives "CR040037".
				if (!isINTL13 && !isINTL14 )
				{
					sb.append("CR04");
					while(size.length() < 4) size = "0" + size;
					sb.append(size);
					sb.append("0000"+resumenVO.getDeclaracion());
				}else
				{
					// With either protocol flag the length field widens to five digits under CR05.
					// For example, 37 characters gives "CR0500037".
					sb.append("CR05");
					while(size.length() < 5) size = "0" + size;
					sb.append(size);
					sb.append("0000"+resumenVO.getDeclaracion());
				}
			}
			
		}catch (Exception e) {
			logger.error(
				new StringBuilder(String.valueOf(new Date().toString())).append("ConvertidorFormatos::respuestaDeclaracionesConsumidor::e::").append(
						e.toString()).toString());
			// On failure the log entry is written and an empty buffer replaces any partial output.
			return new StringBuffer();
		}
		return sb;
	}
	
	
}
