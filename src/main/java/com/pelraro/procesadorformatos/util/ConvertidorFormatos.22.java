/*
 * Normalizes parsed account, query and summary value objects by trimming, cutting string fields to
 * fixed widths and nulling blank strings and filler dates, and it parses the error part of a
 * response frame into the shared errorVO field. The valida methods change and return the same
 * object they receive. desentramaError must be called first: it creates the errorVO that
 * desentramaErrorUsuario fills and that obtenerErroresRespuesta and descripcionError read, so
 * calling those earlier dereferences a null field. Each desentramaError call replaces the previous
 * ErrorVO, so one instance holds the error state of one response at a time.
 */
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

public class ConvertidorFormatos {

	/**
	 * Used only by desentramaErrorUsuario, to record a frame it could not fully parse.
	 */
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
	/**
	 * Null until desentramaError runs; a new ErrorVO replaces it on every call.
	 */
	public ErrorVO errorVO;
	
	
	/*
	 * Valida que la informacion de Cuenta no exceda el limite de caracteres definidos.
	 * 
	 * @param obj CuentaVO Objeto desentramado donde se va revisar su informacion antes de ser insertada
	 * */

	private Object validaCuenta(CuentaVO obj, boolean isXml) {
		// Every text field follows the same rule: if not null and longer than its limit after
		// trim, it is replaced by the first limit characters of the trimmed value; then it becomes
		// null if it is blank. A value within the limit is kept as received, untrimmed. Example: "
		// ABCDEFGHIJKL " trims to 12 characters and is stored as "ABCDEFGHIJ"; "   " becomes null.
		if (obj.getClaveOtorgante() != null) {
			if (obj.getClaveOtorgante().trim().length() > 10) {
				String aux2 = obj.getClaveOtorgante().trim().substring(0, 10);
				obj.setClaveOtorgante(aux2);
			}		
			if (obj.getClaveOtorgante().trim().length() == 0) {
				obj.setClaveOtorgante(null);
			}
		}
		if (obj.getClaveUnidadMonetaria() != null) {
			if (obj.getClaveUnidadMonetaria().trim().length() > 2) {
				obj.setClaveUnidadMonetaria(obj.getClaveUnidadMonetaria().trim().substring(0, 2));
			}		
			if (obj.getClaveUnidadMonetaria().trim().length() == 0) {
				obj.setClaveUnidadMonetaria(null);
			}
		}
		if (obj.getCtaActual() != null) {
			if (obj.getCtaActual().trim().length() > 25) {
				obj.setCtaActual(obj.getCtaActual().trim().substring(0, 25));
			}		
			if (obj.getCtaActual().trim().length() == 0) {
				obj.setCtaActual(null);
			}
		}
		if (obj.getCveContrato() != null) {
			if (obj.getCveContrato().trim().length() > 2) {
				obj.setCveContrato(obj.getCveContrato().trim().substring(0, 2));
			}		
			if (obj.getCveContrato().trim().length() == 0) {
				obj.setCveContrato(null);
			}
		}
		if (obj.getCveobservacion() != null) {
			if (obj.getCveobservacion().trim().length() > 2) {
				obj.setCveobservacion(obj.getCveobservacion().trim().substring(0, 2));
			}		
			if (obj.getCveobservacion().trim().length() == 0) {
				obj.setCveobservacion(null);
			}
		}
		if (obj.getCveTipoResp() != null) {
			if (obj.getCveTipoResp().trim().length() > 1) {
				obj.setCveTipoResp(obj.getCveTipoResp().trim().substring(0, 1));
			}		
			if (obj.getCveTipoResp().trim().length() == 0) {
				obj.setCveTipoResp(null);
			}
		}
		// FormaPagoHist has no width limit here; only a blank value is changed, to null.
		if (obj.getFormaPagoHist() != null) {
			obj.setFormaPagoHist(obj.getFormaPagoHist());
			if (obj.getFormaPagoHist().trim().length() == 0) {
				obj.setFormaPagoHist(null);
			}
		}
		if (obj.getFormaPagos() != null) {
			if (obj.getFormaPagos().trim().length() > 2) {
				obj.setFormaPagos(obj.getFormaPagos().trim().substring(0, 2));
			}		
			if (obj.getFormaPagos().trim().length() == 0) {
				obj.setFormaPagos(null);
			}
		}
		if (obj.getFrecPagos() != null) {
			if (obj.getFrecPagos().trim().length() > 1) {
				obj.setFrecPagos(obj.getFrecPagos().trim().substring(0, 1));
			}
			if (obj.getFrecPagos().trim().length() == 0) {
				obj.setFrecPagos(null);
			}
		}
		if (obj.getGarantia() != null) {
			// The 40-character cut applies only when the input is not XML; XML input keeps a
			// guarantee of any length, though a blank one still becomes null.
			if (obj.getGarantia().trim().length() > 40 && !isXml) {
				obj.setGarantia(obj.getGarantia().trim().substring(0, 40));
			}
			if (obj.getGarantia().trim().length() == 0) {
				obj.setGarantia(null);
			}
		}
		if (obj.getImporteCredito() != null) {
			if (obj.getImporteCredito().trim().length() > 9) {
				obj.setImporteCredito(obj.getImporteCredito().trim().substring(0, 9));
			}
			// A blank ImporteCredito becomes null only for non-XML input; XML input keeps the
			// blank string, while the 9-character cut applies to both.
			if (obj.getImporteCredito().trim().length() == 0 && !isXml) {
				obj.setImporteCredito(null);
			}
		}
		if (obj.getModoReportar() != null) {
			if (obj.getModoReportar().trim().length() > 1) {
				obj.setModoReportar(obj.getModoReportar().trim().substring(0, 1));
			}
			if (obj.getModoReportar().trim().length() == 0) {
				obj.setModoReportar(null);
			}
		}
		if (obj.getNoCuenta() != null) {
			if (obj.getNoCuenta().trim().length() > 25) {							
				obj.setNoCuenta(obj.getNoCuenta().trim().substring(0, 25));
			}
			if (obj.getNoCuenta().trim().length() == 0) {
				obj.setNoCuenta(null);
			}
		}
		if (obj.getNombreOtorgante() != null) {
			// Non-XML input is cut to 16 characters; XML input is only trimmed and kept at any
			// length.
			if (!isXml) {
				if (obj.getNombreOtorgante().trim().length() > 16) {
					obj.setNombreOtorgante(obj.getNombreOtorgante().trim().substring(0, 16));
				}
			} else {
				obj.setNombreOtorgante(obj.getNombreOtorgante().trim());
			}
			if (obj.getNombreOtorgante().trim().length() == 0) {
				obj.setNombreOtorgante(null);
			}
		}
		if (obj.getNumTelOtorgante() != null) {
			if (obj.getNumTelOtorgante().trim().length() > 11) {
				obj.setNumTelOtorgante(obj.getNumTelOtorgante().trim().substring(0, 11));
			}
			if (obj.getNumTelOtorgante().trim().length() == 0) {
				obj.setNumTelOtorgante(null);
			}
		}
		// PagoActual has no width limit; a blank value becomes null only for non-XML input.
		if (obj.getPagoActual() != null && obj.getPagoActual().trim().length() == 0 && !isXml) {
			obj.setPagoActual(null);
		}
		if (obj.getTipoCta() != null) {
			if (obj.getTipoCta().trim().length() > 1) {
				obj.setTipoCta(obj.getTipoCta().trim().substring(0, 1));
			}
			if (obj.getTipoCta().trim().length() == 0) {
				obj.setTipoCta(null);
			}
		}
		// From here on, each non-null date that fechaDummy places before the cutoff is replaced by
		// null, so filler dates are not kept as real values.
		if (obj.getFechaActualizacion() != null) {
			if (fechaDummy(obj.getFechaActualizacion())) {
				obj.setFechaActualizacion(null);
			}
		}
		if (obj.getFechaAntiguaHistPago() != null) {
			if (fechaDummy(obj.getFechaAntiguaHistPago())) {
				obj.setFechaAntiguaHistPago(null);
			}
		}
		if (obj.getFechaApertura() != null) { 
			if (fechaDummy(obj.getFechaApertura())) {
				obj.setFechaApertura(null);
			} 
		}
		if (obj.getFechaCierreCta() != null) { 
			if (fechaDummy(obj.getFechaCierreCta())) {
				obj.setFechaCierreCta(null);		
			} 
		}
		if (obj.getFechaInicioFin() != null) {
			if (fechaDummy(obj.getFechaInicioFin())) { 
				obj.setFechaInicioFin(null);
			} 
		}
		if (obj.getFechaPeorAtraso() != null) { 
			if (fechaDummy(obj.getFechaPeorAtraso())) {
				obj.setFechaPeorAtraso(null);
			} 
		}
		if (obj.getFechaRecHistPago() != null) {
			if (fechaDummy(obj.getFechaRecHistPago())) { 
				obj.setFechaRecHistPago(null);
			} 
		}
		if(obj.getFechaRep() != null)
			if(fechaDummy(obj.getFechaRep()))
				obj.setFechaRep(null);
			
		
		if(obj.getFechaUltCeros() != null)
			if(fechaDummy(obj.getFechaUltCeros()))
				obj.setFechaUltCeros(null);
			
		if (obj.getFechaUltimaCompra() != null) { 
			if (fechaDummy(obj.getFechaUltimaCompra())) {
				obj.setFechaUltimaCompra(null);
			} 
		}
		if(obj.getFechaUltimoPago() != null)
			if(fechaDummy(obj.getFechaUltimoPago()))
				obj.setFechaUltimoPago(null);
		return obj;
	}

	/**
	 * Applies the same trim, cut and blank-to-null rule as validaCuenta to a query record, with no
	 * XML distinction.
	 */
	private Object validaConsultaEfectuada(ConsultaEfectuadaVO obj) {
		if (obj.getClaveOtorgante() != null) {
			if (obj.getClaveOtorgante().trim().length() > 10) {
				obj.setClaveOtorgante(obj.getClaveOtorgante().trim().substring(0, 10));
			}
			if (obj.getClaveOtorgante().trim().length() == 0) {
				obj.setClaveOtorgante(null);
			}
		}
		if (obj.getClaveUnidadMonetaria() != null) {
			if (obj.getClaveUnidadMonetaria().trim().length() > 2) {
				obj.setClaveUnidadMonetaria(obj.getClaveUnidadMonetaria().trim().substring(0, 2));
			}
			if (obj.getClaveUnidadMonetaria().trim().length() == 0) {
				obj.setClaveUnidadMonetaria(null);
			}
		}
		if (obj.getConsNuevo() != null) {
			if (obj.getConsNuevo().trim().length() > 1) {
				obj.setConsNuevo(obj.getConsNuevo().trim().substring(0, 1));
			}
			if (obj.getConsNuevo().trim().length() == 0) {
				obj.setConsNuevo(null);
			}
		}
		if (obj.getCveContrato() != null) {
			if (obj.getCveContrato().trim().length() > 2) {
				obj.setCveContrato(obj.getCveContrato().trim().substring(0, 2));
			}	
			if (obj.getCveContrato().trim().length() == 0) {
				obj.setCveContrato(null);
			}
		}
		if (obj.getCveTipoResp() != null) {
			if (obj.getCveTipoResp().trim().length() > 1) {
				obj.setCveTipoResp(obj.getCveTipoResp().trim().substring(0, 1));
			}
			if (obj.getCveTipoResp().trim().length() == 0) {
				obj.setCveTipoResp(null);
			}			
		}
		if (obj.getImporteContrato() != null) {
			if (obj.getImporteContrato().trim().length() > 9) {
				obj.setImporteContrato(obj.getImporteContrato().trim().substring(0, 9));
			}
			if (obj.getImporteContrato().trim().length() == 0) {
				obj.setImporteContrato(null);
			}
		}
		// NombreOtorgante has no width limit here; only a blank value becomes null.
		if (obj.getNombreOtorgante() != null) {
			if (obj.getNombreOtorgante().trim().length() == 0) {
				obj.setNombreOtorgante(null);
			}
		}
		if (obj.getNumTelOtorgante() != null) {
			if (obj.getNumTelOtorgante().trim().length() > 11) {
				obj.setNumTelOtorgante(obj.getNumTelOtorgante().trim().substring(0, 11));
			}
			if (obj.getNumTelOtorgante().trim().length() == 0) {
				obj.setNumTelOtorgante(null);
			}
		}
		if (obj.getFechaRegistro() != null) {
			if (fechaDummy(obj.getFechaRegistro())) {
				obj.getFechaRegistro();
			}
		}
		return obj;
	}
	
	/**
	 * Declaracion is cut to 2000 characters of its trimmed value and nulled when blank; it is the
	 * only field changed.
	 */
	private Object validaResumenVO(ResumenVO obj) { 
		if (obj.getDeclaracion() != null) {
			if (obj.getDeclaracion().trim().length() > 2000) {
				obj.setDeclaracion(obj.getDeclaracion().trim().substring(0, 2000));
			}	
			if (obj.getDeclaracion().trim().length() == 0) {
				obj.setDeclaracion(null);
			}
		}		
		return obj;
	}
	
	/*
	 * Indica si la fecha es anterior al 2 de enero de 1901 (fecha de relleno).
	 */
	private boolean fechaDummy(Date fec) { 
		// The calendar starts at the current moment and only day, month (0 is January) and year
		// are overwritten, so the cutoff is January 2, 1901 at the current time of day. Example:
		// December 31, 1900 gives true; January 3, 1901 gives false. A null argument would fail in
		// setTime, which is why every caller checks for null first.
		GregorianCalendar cal = new GregorianCalendar();
		cal.set(GregorianCalendar.DAY_OF_MONTH, 02);
		cal.set(GregorianCalendar.MONTH, 0);
		cal.set(GregorianCalendar.YEAR, 1901);
		GregorianCalendar fecha = new GregorianCalendar();
		fecha.setTime(fec);
		return fecha.before(cal);
	}
	
	/**
	 * Desentrama el error recibido en la respuesta y llena el VO de error
	 * @param superArrayVO VO donde se marca el error
	 * @param err trama de respuesta
	 * @return el mismo superArrayVO recibido
	 */
	public SuperArrayVO desentramaError(SuperArrayVO superArrayVO, String err){
		// A fresh ErrorVO is created on each call, so values from an earlier frame never mix with
		// this one.
		errorVO = new ErrorVO();
		// Characters 4 and 5 hold the segment tag; a frame shorter than 6 characters throws out of
		// this method.
		if(err.substring(4, 6).compareTo("UR") == 0){
			superArrayVO.setError(true);
			// The user error segment runs from index 4 up to the first "ES05"; if "ES05" is
			// absent, indexOf gives -1 and substring throws.
			desentramaErrorUsuario(err.substring(4, err.indexOf("ES05")));
			String fin = err.substring(err.indexOf("ES05"), err.length());			
			// The trailer must be exactly 15 characters: the 4-character tag, a 5-digit length at
			// 4 to 9, and 6 characters at 9 to 15. Example: "ES05001230002**" gives len 123, which
			// must equal the length of the whole frame.
			if (fin.length() == 15) {
				try {
					// A non-numeric length throws NumberFormatException, which the catch turns
					// into an error flag.
					int len = new Integer(fin.substring(4, 9));
					if (err.length() == len) {
						if(!(fin.substring(9, 15).compareTo("0002**") == 0)) {
							superArrayVO.setError(true);
						}								
					} else {
						superArrayVO.setError(true);	
					}
				} catch (Exception e) {
					superArrayVO.setError(true);
				}				
			} else {
				superArrayVO.setError(true);
			}			
		} else {
			// An "AR" tag leaves the error flag as it was; any tag other than "UR" or "AR" marks
			// the response as an error.
			if(err.substring(4, 6).compareTo("AR") == 0){
				
			} else {
				superArrayVO.setError(true);
			}
		}
		return superArrayVO;
	}
	
	/** 
	 * Desentrama el error de usuario
	 * @param ur segmento de error de usuario
	 */
	private void desentramaErrorUsuario(String ur){
		// The segment is a run of fields, each a 2-character tag, a 2-digit size and then size
		// characters. Example: "0004ABCD" is tag 0, size 4, value "ABCD", after which pos moves
		// forward by 8.
		int pos = 0;
		int etiqueta = 0, size = 0;
		boolean flag = true;
		int cont1 = 0, cont2 = 0, cont3 = 0;
		try{			
			while(flag){
				// The "UR" tag is not numeric, so it is checked before any integer parse; its
				// value is stored only when the size is exactly 25, but pos still advances past
				// it.
				if(ur.substring(pos,pos+2).compareTo("UR") == 0){
					size = new Integer(ur.substring(pos+2, pos+4));
					if(size == 25)
						errorVO.setNumRefOperador(ur.substring(pos+4, pos+4+size));
				} else{
					// Any other tag must be numeric; a non-numeric tag or size throws and ends
					// parsing at that point.
					etiqueta = new Integer(ur.substring(pos, pos+2));
					size = new Integer(ur.substring(pos+2, pos+4));
					String aux = ur.substring(pos+4, pos+4+size);
					// A known tag is stored only when its size is within that tag's maximum;
					// unknown tags and oversized values are skipped but still consumed.
					switch(etiqueta){
					case 0:
						if((size >= 0) && (size <= 4))
							errorVO.setSolicitud(aux);
						break;
					case 1:
						if((size >= 0) && (size <= 2))
							errorVO.setVersion(aux);
						break;
					case 2:
						if((size >= 0) && (size <= 3))
							errorVO.setProducto(aux);
						break;
					case 3:
						if((size >= 0) && (size <= 14))
							errorVO.setClavePasswordUsuario(aux);
						break;
					case 4:
						if((size >= 0) && (size <= 2))
							errorVO.setSegmento(aux);
						break;
					case 5:
						if((size >= 0) && (size <= 6))
							errorVO.setUltInfvalida(aux);
						break;
					case 6:
						if((size >= 0) && (size <= 46)){
							// Tags 6, 7 and 16 may repeat; each has its own counter, so values are
							// stored at indexes 0, 1, 2 and so on in the order they arrive.
							errorVO.setInfoErronea(aux, cont1);
							cont1++;
						}
						break;
					case 7:
						if((size >= 0) && (size <= 92)){
							errorVO.setValorErroneo(aux, cont2);
							cont2++;
						}
						break;
					case 11:
						if((size >= 0) && (size <= 1))
							errorVO.setErrorSistema(aux);
						break;
					case 12:
						if((size >= 0) && (size <= 2))
							errorVO.setEtiquetaSegmento(aux);
						break;
					case 13:
						if((size >= 0) && (size <= 4))
							errorVO.setOrdenErroneo(aux);
						break;
					case 14:
						if((size >= 0) && (size <= 2))
							errorVO.setNumSegErroneo(aux);
						break;
					case 16:
						if((size >= 0) && (size <= 4)){
							errorVO.setCampoRequerido(aux, cont3);
							cont3++;
						}
						break;
					default:
						break;
					}
				}
				// The loop ends only when pos lands exactly on the end of the segment; a field
				// that runs past the end makes substring throw. An empty segment throws on the
				// first tag read.
				pos = pos+4+size;
				if(pos == ur.length())
					flag = false;
			}
		}catch(Exception e){
			// The failure is only logged, not rethrown; fields already stored in errorVO before
			// the failure stay there.
			logger.error((new Date()).toString()+"ConvertidorFormatos::desentramaErrorUsuario::e::"+e.toString());
		}
	}
	
	/**
	 * Retorna la descripcion de errores encontrados.
	 * @return errores de la respuesta
	 */
	public ErrorRespuestaVO obtenerErroresRespuesta(){
		// Collects, in order, the required fields, the erroneous info and the erroneous values,
		// skipping null array slots, then adds the segment tag if present. It needs
		// desentramaError to have set errorVO.
		ErrorRespuestaVO errorRespuestaVO = new ErrorRespuestaVO();
		String str[];
		int i; 	
		str = errorVO.getCampoRequerido();
		i=0;
		if(str != null){
			for(i=0;i<str.length;i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}				
			}
		}		
		str = errorVO.getInfoErronea();
		i=0;
		if(str != null){
			for(i=0;i<str.length;i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}				
			}
		}		
		str = errorVO.getValorErroneo();
		i=0;
		if(str != null){
			for(i=0;i<str.length;i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}				
			}
		}		
		String cadena = errorVO.getEtiquetaSegmento();
		if(cadena!=null){
			errorRespuestaVO.agregarError(cadena);
		}		
		return errorRespuestaVO;
	}
	
	/**
	 * Retorna el primer dato de error presente; la clave de usuario solo se
	 * considera cuando usu es verdadero.
	 * @param usu incluir la clave de usuario
	 * @return descripcion del error
	 */
	public String descripcionError(boolean usu){
		// flag turns false at the first non-blank value, so at most one value is appended, taken
		// in the priority order of these checks. Example: blank solicitud and version "02" return
		// "02"; if every field is empty, the result is "".
		StringBuffer sb = new StringBuffer();
		boolean flag = true;
		if(errorVO.getSolicitud()!=null && errorVO.getSolicitud().trim().length()>0) { sb.append(errorVO.getSolicitud()); flag = false; }
		if(errorVO.getVersion()!=null && errorVO.getVersion().trim().length()>0 && flag) { sb.append(errorVO.getVersion()); flag = false; }
		if(errorVO.getProducto()!=null && errorVO.getProducto().trim().length()>0 && flag) { sb.append(errorVO.getProducto()); flag = false; }
		// The user password key is considered only when usu is true; otherwise the search moves on
		// to segmento.
		if(errorVO.getClavePasswordUsuario()!=null && errorVO.getClavePasswordUsuario().trim().length()>0 && flag && usu) { sb.append(errorVO.getClavePasswordUsuario()); flag = false; }
		if(errorVO.getSegmento()!=null && errorVO.getSegmento().trim().length()>0 && flag) { sb.append(errorVO.getSegmento()); flag = false; }
		if(errorVO.getErrorSistema()!=null && errorVO.getErrorSistema().trim().length()>0 && flag) { sb.append(errorVO.getErrorSistema()); flag = false; }
		if(errorVO.getEtiquetaSegmento()!=null && errorVO.getEtiquetaSegmento().trim().length()>0 && flag) { sb.append(errorVO.getEtiquetaSegmento()); flag = false; }
		if(errorVO.getOrdenErroneo()!=null && errorVO.getOrdenErroneo().trim().length()>0 && flag) { sb.append(errorVO.getOrdenErroneo()); flag = false; }
		if(errorVO.getNumSegErroneo()!=null && errorVO.getNumSegErroneo().trim().length()>0 && flag) { sb.append(errorVO.getNumSegErroneo()); flag = false; }
		// For the repeating fields only the first entry is checked, and only when its count is
		// above zero.
		if(errorVO.getCampoRequeridoCount()>0 && errorVO.getCampoRequerido(0).trim().length()>0 && flag) { sb.append(errorVO.getCampoRequerido(0)); flag = false; }
		if(errorVO.getInfoErroneaCount()>0 && errorVO.getInfoErronea(0).trim().length()>0 && flag) { sb.append(errorVO.getInfoErronea(0)); flag = false; }
		if(errorVO.getValorErroneoCount()>0 && errorVO.getValorErroneo(0).trim().length()>0 && flag) { sb.append(errorVO.getValorErroneo(0)); flag = false; }
		return sb.toString();
	}

}
