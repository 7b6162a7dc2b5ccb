package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.ErrorRespuestaVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class ConvertidorFormatosHD {
	
	private ErrorVO						errorVO;
	
	private static Logger				logger							= 
																			Logger.getLogger("formatos.ConvertidorFormatos.class");
	
	/*
	 * Metodo para normalizar el tamaño de los CAMPOS.
	 */
	private Object validaCuenta(CuentaVO obj, boolean isXml){
		
		// Each text field is cut to its fixed width and blank text becomes null, on the same
		// object that is returned. Text already within its width keeps its surrounding spaces,
		// because trimming happens only when a value is cut.
		if(obj.getClaveOtorgante() != null){
			if(obj.getClaveOtorgante().trim().length() > 10){
				// "  ABCDEFGHIJKL" becomes "ABCDEFGHIJ".
				obj.setClaveOtorgante(obj.getClaveOtorgante().trim().substring(0, 10));
			}
			
			if(obj.getClaveOtorgante().trim().length() == 0){
				obj.setClaveOtorgante(null);
			}
		}
		
		if(obj.getClaveUnidadMonetaria() != null){
			if(obj.getClaveUnidadMonetaria().trim().length() > 2){
				obj.setClaveUnidadMonetaria(obj.getClaveUnidadMonetaria().trim().substring(0, 2));
			}
			
			if(obj.getClaveUnidadMonetaria().trim().length() == 0){
				obj.setClaveUnidadMonetaria(null);
			}
		}
		
		if(obj.getCtaActual() != null){
			if(obj.getCtaActual().trim().length() > 25){
				obj.setCtaActual(obj.getCtaActual().trim().substring(0, 25));
			}
			
			if(obj.getCtaActual().trim().length() == 0){
				obj.setCtaActual(null);
			}
		}
		
		if(obj.getCveContrato() != null){
			if(obj.getCveContrato().trim().length() > 2){
				obj.setCveContrato(obj.getCveContrato().trim().substring(0, 2));
			}
			
			if(obj.getCveContrato().trim().length() == 0){
				obj.setCveContrato(null);
			}
		}
		
		if(obj.getCveobservacion() != null){
			if(obj.getCveobservacion().trim().length() > 2){
				obj.setCveobservacion(obj.getCveobservacion().trim().substring(0, 2));
			}
			
			if(obj.getCveobservacion().trim().length() == 0){
				obj.setCveobservacion(null);
			}
		}
		
		if(obj.getCveTipoResp() != null){
			if(obj.getCveTipoResp().trim().length() > 1){
				obj.setCveTipoResp(obj.getCveTipoResp().trim().substring(0, 1));
			}
			
			if(obj.getCveTipoResp().trim().length() == 0){
				obj.setCveTipoResp(null);
			}
		}
		
		if(obj.getFormaPagoHist() != null){
			// This value is not trimmed before cutting, so leading spaces count toward the 24
			// characters.
			if(obj.getFormaPagoHist().length() > 24){
				obj.setFormaPagoHist(obj.getFormaPagoHist().substring(0, 24));
			}
			
			if(obj.getFormaPagoHist().trim().length() == 0){
				obj.setFormaPagoHist(null);
			}
		}
		
		if(obj.getFormaPagos() != null){
			if(obj.getFormaPagos().trim().length() > 2){
				obj.setFormaPagos(obj.getFormaPagos().trim().substring(0, 2));
			}
			
			if(obj.getFormaPagos().trim().length() == 0){
				obj.setFormaPagos(null);
			}
		}

		if(obj.getFrecPagos() != null){
			if(obj.getFrecPagos().trim().length() > 1){
				obj.setFrecPagos(obj.getFrecPagos().trim().substring(0, 1));
			}
			
			if(obj.getFrecPagos().trim().length() == 0){
				obj.setFrecPagos(null);
			}
		}

		if(obj.getGarantia() != null){
			// In XML the guarantee text keeps its full length.
			if(obj.getGarantia().trim().length() > 40 && !isXml){
				obj.setGarantia(obj.getGarantia().trim().substring(0, 40));
			}
			
			if(obj.getGarantia().trim().length() == 0){
				obj.setGarantia(null);
			}
		}

		if(obj.getImporteCredito() != null){
			if(obj.getImporteCredito().trim().length() > 9){
				obj.setImporteCredito(obj.getImporteCredito().trim().substring(0, 9));
			}
			
			// In XML a blank amount stays as it is instead of becoming null.
			if(obj.getImporteCredito().trim().length() == 0 && !isXml){
				obj.setImporteCredito(null);
			}
		}

		if(obj.getModoReportar() != null){
			if(obj.getModoReportar().trim().length() > 1){
				obj.setModoReportar(obj.getModoReportar().trim().substring(0, 1));
			}
			
			if(obj.getModoReportar().trim().length() == 0){
				obj.setModoReportar(null);
			}
		}

		if(obj.getNoCuenta() != null){
			if(obj.getNoCuenta().trim().length() > 25){
				obj.setNoCuenta(obj.getNoCuenta().trim().substring(0, 25));
			}
			
			if(obj.getNoCuenta().trim().length() == 0){
				obj.setNoCuenta(null);
			}
		}

		if(obj.getNombreOtorgante() != null){
			// XML keeps the full name, only trimmed. Other formats cut it to 16 characters.
			if(!isXml){
				if(obj.getNombreOtorgante().trim().length() > 16){
					obj.setNombreOtorgante(obj.getNombreOtorgante().trim().substring(0, 16));
				}
			}else{
				obj.setNombreOtorgante(obj.getNombreOtorgante().trim());
			}
			if(obj.getNombreOtorgante().trim().length() == 0){
				obj.setNombreOtorgante(null);
			}
		}

		if(obj.getNumTelOtorgante() != null){
			if(obj.getNumTelOtorgante().trim().length() > 11){
				obj.setNumTelOtorgante(obj.getNumTelOtorgante().trim().substring(0, 11));
			}
			
			if(obj.getNumTelOtorgante().trim().length() == 0){
				obj.setNumTelOtorgante(null);
			}
		}

		if(obj.getPagoActual() != null){
			// The same rule applies here: a blank value stays in XML.
			if(obj.getPagoActual().trim().length() == 0 && !isXml){
				obj.setPagoActual(null);
			}
		}

		if(obj.getTipoCta() != null){
			if(obj.getTipoCta().trim().length() > 1){
				obj.setTipoCta(obj.getTipoCta().trim().substring(0, 1));
			}
			
			if(obj.getTipoCta().trim().length() == 0){
				obj.setTipoCta(null);
			}
		}
		
		if(obj.getFechaActualizacion() != null){
			// Placeholder dates before 2 January 1901 become null.
			if(fechaDummy(obj.getFechaActualizacion())){
				obj.setFechaActualizacion(null);
			}
		}

		if(obj.getFechaAntiguaHistPago() != null){
			if(fechaDummy(obj.getFechaAntiguaHistPago())){
				obj.setFechaAntiguaHistPago(null);
			}
		}

		if(obj.getFechaApertura() != null){
			if(fechaDummy(obj.getFechaApertura())){
				obj.setFechaApertura(null);
			}
		}

		if(obj.getFechaCierreCta() != null){
			if(fechaDummy(obj.getFechaCierreCta())){
				obj.setFechaCierreCta(null);
			}
		}

		if(obj.getFechaInicioFin() != null){
			if(fechaDummy(obj.getFechaInicioFin())){
				obj.setFechaInicioFin(null);
			}
		}

		if(obj.getFechaPeorAtraso() != null){
			if(fechaDummy(obj.getFechaPeorAtraso())){
				obj.setFechaPeorAtraso(null);
			}
		}

		if(obj.getFechaRecHistPago() != null){
			if(fechaDummy(obj.getFechaRecHistPago())){
				obj.setFechaRecHistPago(null);
			}
		}

		if(obj.getFechaRep() != null){
			if(fechaDummy(obj.getFechaRep())){
				obj.setFechaRep(null);
			}
		}

		if(obj.getFechaUltCeros() != null){
			if(fechaDummy(obj.getFechaUltCeros())){
				obj.setFechaUltCeros(null);
			}
		}

		if(obj.getFechaUltimaCompra() != null){
			if(fechaDummy(obj.getFechaUltimaCompra())){
				obj.setFechaUltimaCompra(null);
			}
		}

		if(obj.getFechaUltimoPago() != null){
			if(fechaDummy(obj.getFechaUltimoPago())){
				obj.setFechaUltimoPago(null);
			}
		}
		
		
		return obj;
	}
	
	/**
	 * The same width and blank rules apply as in validaCuenta, without XML variants. The grantor
	 * name is never cut.
	 */
	private Object validaConsultaEfectuada(ConsultaEfectuadaVO obj){
		
		if(obj.getClaveOtorgante() != null){
			if(obj.getClaveOtorgante().trim().length() > 10){
				obj.setClaveOtorgante(obj.getClaveOtorgante().trim().substring(0, 10));
			}
			
			if(obj.getClaveOtorgante().trim().length() == 0){
				obj.setClaveOtorgante(null);
			}
		}
		
		if(obj.getClaveUnidadMonetaria() != null){
			if(obj.getClaveUnidadMonetaria().trim().length() > 2){
				obj.setClaveUnidadMonetaria(obj.getClaveUnidadMonetaria().trim().substring(0, 2));
			}
			
			if(obj.getClaveUnidadMonetaria().trim().length() == 0){
				obj.setClaveUnidadMonetaria(null);
			}
		}
		
		if(obj.getConsNuevo() != null){
			if(obj.getConsNuevo().trim().length() > 1){
				obj.setConsNuevo(obj.getConsNuevo().trim().substring(0, 1));
			}
			
			if(obj.getConsNuevo().trim().length() == 0){
				obj.setConsNuevo(null);
			}
		}
		
		if(obj.getCveContrato() != null){
			if(obj.getCveContrato().trim().length() > 2){
				obj.setCveContrato(obj.getCveContrato().trim().substring(0, 2));
			}
			
			if(obj.getCveContrato().trim().length() == 0){
				obj.setCveContrato(null);
			}
		}
		
		if(obj.getCveTipoResp() != null){
			if(obj.getCveTipoResp().trim().length() > 1){
				obj.setCveTipoResp(obj.getCveTipoResp().trim().substring(0, 1));
			}
			
			if(obj.getCveTipoResp().trim().length() == 0){
				obj.setCveTipoResp(null);
			}
		}
		
		if(obj.getImporteContrato() != null){
			if(obj.getImporteContrato().trim().length() > 9){
				obj.setImporteContrato(obj.getImporteContrato().trim().substring(0, 9));
			}
			
			if(obj.getImporteContrato().trim().length() == 0){
				obj.setImporteContrato(null);
			}
		}

		if(obj.getNombreOtorgante() != null){
			if(obj.getNombreOtorgante().trim().length() == 0){
				obj.setNombreOtorgante(null);
			}
		}

		if(obj.getNumTelOtorgante() != null){
			if(obj.getNumTelOtorgante().trim().length() > 11){
				obj.setNumTelOtorgante(obj.getNumTelOtorgante().trim().substring(0, 11));
			}
			
			if(obj.getNumTelOtorgante().trim().length() == 0){
				obj.setNumTelOtorgante(null);
			}
		}

		if(obj.getFechaRegistro() != null){
			if(fechaDummy(obj.getFechaRegistro())){
				obj.getFechaRegistro();
			}
		}

		return obj;
	}
	
	private Object validaResumenVO(ResumenVO obj){
		
		if(obj.getDeclaracion() != null){
			// The statement is capped at 2000 characters.
			if(obj.getDeclaracion().trim().length() > 2000){
				obj.setDeclaracion(obj.getDeclaracion().trim().substring(0, 2000));
			}
			
			if(obj.getDeclaracion().trim().length() == 0){
				obj.setDeclaracion(null);
			}
		}
		
		return obj;
	}
	
	/*
	 * Metodo para homologar los DUMMYS de FECHAS.
	 */
	private boolean fechaDummy(Date fec){
		// The cutoff is 2 January 1901 at the current time of day, because only date, month and
		// year are set. A date of 2 January 1901 at 00:00 is therefore still treated as a dummy
		// unless this runs exactly at midnight.
		GregorianCalendar cal = new GregorianCalendar();
		cal.set(GregorianCalendar.DATE, 2);
		cal.set(GregorianCalendar.MONTH, 0);
		cal.set(GregorianCalendar.YEAR, 1901);
		GregorianCalendar fecha = new GregorianCalendar();
		fecha.setTime(fec);

		// Any date before the cutoff counts as a placeholder: 31 December 1900 returns true and 3
		// January 1901 returns false.
		return fecha.before(cal);
	}
	
	/**
	 * Metodo que desentrama el mensaje de error y marca el error en superArrayVO.
	 */
	public SuperArrayVO desentramaError(SuperArrayVO superArrayVO, String err){
		
		// Each call starts a fresh ErrorVO. obtenerErroresRespuesta and descripcionError read the
		// one from the last call, so desentramaError must run first and calls on one instance must
		// not interleave.
		errorVO = new ErrorVO();
		// Characters 4..5 hold the response type, so err needs at least 6 characters.
		if(err.substring(4, 6).compareTo("UR") == 0){
			// The flag is set before any check, so every "UR" response leaves it true whatever the
			// trailer holds.
			superArrayVO.setError(true);
			// The user block runs from position 4 up to the first "ES05", so it starts with the
			// "UR" field itself.
			desentramaErrorUsuario(err.substring(4, err.indexOf("ES05")));
			String fin = err.substring(err.indexOf("ES05"), err.length());
			// The trailer must be exactly 15 characters: "ES05" (4), a five-digit total length at
			// 4..9, and six content characters at 9..15.
			if(fin.length() == 15){
				/*
				 * Se verifica si la longitud de los datos de la respuesta 
				 * coincide con la esperada.
				 */
				try{
					// The declared length covers the whole message, so a 120-character message
					// must carry "00120" here. A non-numeric length falls into the catch.
					int len = (new Integer(fin.substring(4, 9))).intValue();
					if(err.length() == len){
						/*
						 * Se verifica el contenido de la etiqueta ES05.
						 */
						if(fin.substring(9, 15).compareTo("0002**") != 0){
							superArrayVO.setError(true);
						}
					}else{
						superArrayVO.setError(true);
					}
				}catch(Exception e){
					superArrayVO.setError(true);
				}
			}else{
				superArrayVO.setError(true);
			}
		}else{
			// Only "AR" leaves the incoming flag untouched. Any other tag at positions 4..5 marks
			// an error.
			if(err.substring(4, 6).compareTo("AR") != 0){
				superArrayVO.setError(true);
			}
		}
		return superArrayVO;
	}
	
	/**
	 * Reads a run of fields, each a two-character tag, a two-digit size, then that many characters
	 * of data.
	 */
	private void desentramaErrorUsuario(String ur){
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		String aux;
		boolean flag = true;
		int cont1 = 0;
		int cont2 = 0;
		int cont3 = 0;
		
		try{
			while(flag){
				// The "UR" field is stored only when its size is exactly 25, but it is skipped by
				// its size either way.
				if(ur.substring(pos, pos+2).compareTo("UR") == 0){
					size = (new Integer(ur.substring(pos + 2, pos + 4))).intValue();
					if(size == 25){
						errorVO.setNumRefOperador(ur.substring(pos + 4, pos + 4 + size));
					}
				}else{
					// "0004ABCD" gives tag 0, size 4 and value "ABCD", and moves pos to 8.
					etiqueta = (new Integer(ur.substring(pos, pos + 2))).intValue();
					size = (new Integer(ur.substring(pos + 2, pos + 4))).intValue();
					aux = ur.substring(pos + 4, pos + 4 + size);
					// Tags without a case are skipped. A value longer than its tag's limit is
					// dropped but still stepped over.
					switch(etiqueta){
						case 0:
							if(size >= 0 && size <= 4){
								errorVO.setSolicitud(aux);
							}
							break;
						case 1:
							if(size >= 0 && size <= 2){
								errorVO.setVersion(aux);
							}
							break;
						case 2:
							if(size >= 0 && size <= 3){
								errorVO.setProducto(aux);
							}
							break;
						case 3:
							if(size >= 0 && size <= 14){
								errorVO.setClavePasswordUsuario(aux);
							}
							break;
						case 4:
							if(size >= 0 && size <= 2){
								errorVO.setSegmento(aux);
							}
							break;
						case 5:
							if(size >= 0 && size <= 6){
								errorVO.setUltInfvalida(aux);
							}
							break;
						case 6:
							if(size >= 0 && size <= 46){
								// Tags 6, 7 and 16 may repeat and are stored at increasing
								// indexes. Other tags keep their last occurrence.
								errorVO.setInfoErronea(aux, cont1++);
							}
							break;
						case 7:
							if(size >= 0 && size <= 92){
								errorVO.setValorErroneo(aux, cont2++);
							}
							break;
						case 11:
							if(size >= 0 && size <= 1){
								errorVO.setErrorSistema(aux);
							}
							break;
						case 12:
							if(size >= 0 && size <= 2){
								errorVO.setEtiquetaSegmento(aux);
							}
							break;
						case 13:
							if(size >= 0 && size <= 4){
								errorVO.setOrdenErroneo(aux);
							}
							break;
						case 14:
							if(size >= 0 && size <= 2){
								errorVO.setNumSegErroneo(aux);
							}
							break;
						case 16:
							if(size >= 0 && size <= 4){
								errorVO.setCampoRequerido(aux, cont3++);
							}
							break;
					}
				}

				pos = pos + 4 + size;
				// The loop ends only when pos lands exactly on the end. An overrun, a non-numeric
				// tag or size, or an empty input throws and is logged below, and the fields
				// already read are kept.
				if(pos == ur.length()){
					flag = false;
				}
			}
		}catch(Exception e){
			logger.error(new Date().toString() 
					+ "ConvertidorFormatosHD::desentramaErrorUsuario::e::" 
					+ e.toString());
		}
	}
	
	public ErrorRespuestaVO obtenerErroresRespuesta() {
		ErrorRespuestaVO errorRespuestaVO = new ErrorRespuestaVO();
		
		// Errors are added in a fixed order: required fields, wrong info, wrong values, then the
		// segment tag. Null entries are skipped.
		String[] str = errorVO.getCampoRequerido();
		int i=0;
		
		if(str != null){
			for(i=0; i<str.length; i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}
		
		str = errorVO.getInfoErronea();
		if(str != null){
			for(i=0; i<str.length; i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}
		
		str = errorVO.getValorErroneo();
		if(str != null){
			for(i=0; i<str.length; i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}

		String cadena = null;
		cadena = errorVO.getEtiquetaSegmento();
		if(cadena != null){
			errorRespuestaVO.agregarError(cadena);
		}

		return errorRespuestaVO;
	}
	
	/**
	 * Returns only the first non-blank field in the order below, or an empty string when none is
	 * set. usu decides whether the password field may be the one returned.
	 */
	public String descripcionError(boolean usu){
		StringBuffer sb = new StringBuffer();
		boolean flag = true;
		
		if(errorVO.getSolicitud() != null){
			if(errorVO.getSolicitud().trim().length() > 0){
				sb.append(errorVO.getSolicitud());
				flag = false;
			}
		}
		if(errorVO.getVersion() != null){
			if(errorVO.getVersion().trim().length() > 0 && flag){
				sb.append(errorVO.getVersion());
				flag = false;
			}
		}
		if(errorVO.getProducto() != null){
			if(errorVO.getProducto().trim().length() > 0 && flag){
				sb.append(errorVO.getProducto());
				flag = false;
			}
		}
		if(errorVO.getClavePasswordUsuario() != null){
			if(errorVO.getClavePasswordUsuario().trim().length() > 0 && 
					flag && usu){
				sb.append(errorVO.getClavePasswordUsuario());
				flag = false;
			}
		}
		if(errorVO.getSegmento() != null){
			if(errorVO.getSegmento().trim().length() > 0 && flag){
				sb.append(errorVO.getSegmento());
				flag = false;
			}
		}
		if(errorVO.getErrorSistema() != null){
			if(errorVO.getErrorSistema().trim().length() > 0 && flag){
				sb.append(errorVO.getErrorSistema());
				flag = false;
			}
		}
		if(errorVO.getEtiquetaSegmento() != null){
			if(errorVO.getEtiquetaSegmento().trim().length() > 0 && flag){
				sb.append(errorVO.getEtiquetaSegmento());
				flag = false;
			}
		}
		if(errorVO.getOrdenErroneo() != null){
			if(errorVO.getOrdenErroneo().trim().length() > 0 && flag){
				sb.append(errorVO.getOrdenErroneo());
				flag = false;
			}
		}
		if(errorVO.getNumSegErroneo() != null){
			if(errorVO.getNumSegErroneo().trim().length() > 0 && flag){
				sb.append(errorVO.getNumSegErroneo());
				flag = false;
			}
		}
		// Only the first entry of each repeatable list is considered.
		if(errorVO.getCampoRequeridoCount() > 0){
			if(errorVO.getCampoRequerido(0).trim().length() > 0 && flag){
				sb.append(errorVO.getCampoRequerido(0));
				flag = false;
			}
		}
		if(errorVO.getInfoErroneaCount() > 0){
			if(errorVO.getInfoErronea(0).trim().length() > 0 && flag){
				sb.append(errorVO.getInfoErronea(0));
				flag = false;
			}
		}
		if(errorVO.getValorErroneoCount() > 0){
			if(errorVO.getValorErroneo(0).trim().length() > 0 && flag){
				sb.append(errorVO.getValorErroneo(0));
				flag = false;
			}
		}
		
		return sb.toString();
	}
}
