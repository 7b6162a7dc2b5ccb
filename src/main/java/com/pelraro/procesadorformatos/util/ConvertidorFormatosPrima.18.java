package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.ErrorRespuestaVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class ConvertidorFormatosPrima {

	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class"); 

	private ErrorVO errorVO;

	/****** S E C T I O N : Ajustes Validacion **********/
	
	private Object validaCuenta(CuentaVO cuentaVO){
		// Each text field is trimmed only for the length tests. A value longer than its width is
		// replaced by the trimmed value cut to that width, and a blank value becomes null. A value
		// that fits keeps its surrounding spaces, so "  AB " under width 2 stays "  AB ". Dates
		// before the fechaDummy cutoff become null. The same object is changed in place and
		// returned.
		if(cuentaVO.getClaveOtorgante()!=null){																	//10
			if ( cuentaVO.getClaveOtorgante().trim().length() > 10){
				String aux = cuentaVO.getClaveOtorgante().trim();
				aux = aux.substring(0,10);
				cuentaVO.setClaveOtorgante(aux);
			}
			if ( cuentaVO.getClaveOtorgante().trim().length() == 0 ){
				cuentaVO.setClaveOtorgante(null);
			}
		}
		if(cuentaVO.getClaveUnidadMonetaria()!=null){															//2
			if ( cuentaVO.getClaveUnidadMonetaria().trim().length() > 2){
				String aux = cuentaVO.getClaveUnidadMonetaria().trim();
				aux = aux.substring(0,2);
				cuentaVO.setClaveUnidadMonetaria(aux);
			}
			if ( cuentaVO.getClaveUnidadMonetaria().trim().length() == 0 ){
				cuentaVO.setClaveUnidadMonetaria(null);
			}
		}
		if(cuentaVO.getCtaActual()!=null){																		//25
			if ( cuentaVO.getCtaActual().trim().length() > 25){
				String aux = cuentaVO.getCtaActual().trim();
				aux = aux.substring(0,25);
				cuentaVO.setCtaActual(aux);
			}
			if ( cuentaVO.getCtaActual().trim().length() == 0 ){
				cuentaVO.setCtaActual(null);
			}
		}
		if(cuentaVO.getCveContrato()!=null){																	//2
			if ( cuentaVO.getCveContrato().trim().length() > 2){
				String aux = cuentaVO.getCveContrato().trim();
				aux = aux.substring(0,2);
				cuentaVO.setCveContrato(aux);
			}
			if ( cuentaVO.getCveContrato().trim().length() == 0 ){
				cuentaVO.setCveContrato(null);
			}
		}
		if(cuentaVO.getCveobservacion()!=null){																	//2
			if ( cuentaVO.getCveobservacion().trim().length() > 2){
				String aux = cuentaVO.getCveobservacion().trim();
				aux = aux.substring(0,2);
				cuentaVO.setCveobservacion(aux);
			}
			if ( cuentaVO.getCveobservacion().trim().length() == 0 ){
				cuentaVO.setCveobservacion(null);
			}
		}
		if(cuentaVO.getCveTipoResp()!=null){																	//1
			if ( cuentaVO.getCveTipoResp().trim().length() > 1){
				String aux = cuentaVO.getCveTipoResp().trim();
				aux = aux.substring(0,1);
				cuentaVO.setCveTipoResp(aux);
			}
			if ( cuentaVO.getCveTipoResp().trim().length() == 0 ){
				cuentaVO.setCveTipoResp(null);
			}
		}
		if(cuentaVO.getFormaPagoHist()!=null){																	//24
			if ( cuentaVO.getFormaPagoHist().trim().length() > 24){
				String aux = cuentaVO.getFormaPagoHist().trim();
				aux = aux.substring(0,24);
				cuentaVO.setFormaPagoHist(aux);
			}
			if ( cuentaVO.getFormaPagoHist().trim().length() == 0 ){
				cuentaVO.setFormaPagoHist(null);
			}
		}
		if(cuentaVO.getFormaPagos()!=null){																		//2
			if ( cuentaVO.getFormaPagos().trim().length() > 2){
				String aux = cuentaVO.getFormaPagos().trim();
				aux = aux.substring(0,2);
				cuentaVO.setFormaPagos(aux);
			}
			if ( cuentaVO.getFormaPagos().trim().length() == 0 ){
				cuentaVO.setFormaPagos(null);
			}
		}
		if(cuentaVO.getFrecPagos()!=null){																		//1
			if ( cuentaVO.getFrecPagos().trim().length() > 1){
				String aux = cuentaVO.getFrecPagos().trim();
				aux = aux.substring(0,1);
				cuentaVO.setFrecPagos(aux);
			}
			if ( cuentaVO.getFrecPagos().trim().length() == 0 ){
				cuentaVO.setFrecPagos(null);
			}
		}
		if(cuentaVO.getGarantia()!=null){																		//40
			if ( cuentaVO.getGarantia().trim().length() > 40){
				String aux = cuentaVO.getGarantia().trim();
				aux = aux.substring(0,40);
				cuentaVO.setGarantia(aux);
			}
			if ( cuentaVO.getGarantia().trim().length() == 0 ){
				cuentaVO.setGarantia(null);
			}
		}
		if(cuentaVO.getImporteCredito()!=null){																	//9
			if ( cuentaVO.getImporteCredito().trim().length() > 9){
				String aux = cuentaVO.getImporteCredito().trim();
				aux = aux.substring(0,9);
				cuentaVO.setImporteCredito(aux);
			}
			if ( cuentaVO.getImporteCredito().trim().length() == 0 ){
				cuentaVO.setImporteCredito(null);
			}
		}
		if(cuentaVO.getModoReportar()!=null){																	//1
			if ( cuentaVO.getModoReportar().trim().length() > 1){
				String aux = cuentaVO.getModoReportar().trim();
				aux = aux.substring(0,1);
				cuentaVO.setModoReportar(aux);
			}
			if ( cuentaVO.getModoReportar().trim().length() == 0 ){
				cuentaVO.setModoReportar(null);
			}
		}
		if(cuentaVO.getNoCuenta()!=null){																		//25
			if ( cuentaVO.getNoCuenta().trim().length() > 25){
				String aux = cuentaVO.getNoCuenta().trim();
				aux = aux.substring(0,25);
				cuentaVO.setNoCuenta(aux);
			}
			if ( cuentaVO.getNoCuenta().trim().length() == 0 ){
				cuentaVO.setNoCuenta(null);
			}
		}
		if(cuentaVO.getNombreOtorgante()!=null){																//16
			if ( cuentaVO.getNombreOtorgante().trim().length() > 16){
				String aux = cuentaVO.getNombreOtorgante().trim();
				aux = aux.substring(0,16);
				cuentaVO.setNombreOtorgante(aux);
			}
			if ( cuentaVO.getNombreOtorgante().trim().length() == 0 ){
				cuentaVO.setNombreOtorgante(null);
			}
		}
		if(cuentaVO.getNumTelOtorgante()!=null){																//11
			if ( cuentaVO.getNumTelOtorgante().trim().length() > 11){
				String aux = cuentaVO.getNumTelOtorgante().trim();
				aux = aux.substring(0,11);
				cuentaVO.setNumTelOtorgante(aux);
			}
			if ( cuentaVO.getNumTelOtorgante().trim().length() == 0 ){
				cuentaVO.setNumTelOtorgante(null);
			}
		}
		// PagoActual has no width limit; only a blank value is cleared.
		if(cuentaVO.getPagoActual()!=null){
			if ( cuentaVO.getPagoActual().trim().length() == 0 ){
				cuentaVO.setPagoActual(null);
			}
		}
		if(cuentaVO.getTipoCta()!=null){																		//1
			if ( cuentaVO.getTipoCta().trim().length() > 1){
				String aux = cuentaVO.getTipoCta().trim();
				aux = aux.substring(0,1);
				cuentaVO.setTipoCta(aux);
			}
			if ( cuentaVO.getTipoCta().trim().length() == 0 ){
				cuentaVO.setTipoCta(null);
			}
		}
		if( cuentaVO.getFechaActualizacion() != null && fechaDummy(cuentaVO.getFechaActualizacion())){
			cuentaVO.setFechaActualizacion(null);
		}
		if( cuentaVO.getFechaAntiguaHistPago() != null && fechaDummy(cuentaVO.getFechaAntiguaHistPago())){
			cuentaVO.setFechaAntiguaHistPago(null);
		}
		if( cuentaVO.getFechaApertura() != null && fechaDummy(cuentaVO.getFechaApertura())){
			cuentaVO.setFechaApertura(null);
		}
		if( cuentaVO.getFechaCierreCta() != null && fechaDummy(cuentaVO.getFechaCierreCta())){
			cuentaVO.setFechaCierreCta(null);
		}
		if( cuentaVO.getFechaInicioFin() != null && fechaDummy(cuentaVO.getFechaInicioFin())){
			cuentaVO.setFechaInicioFin(null);
		}
		if( cuentaVO.getFechaPeorAtraso() != null && fechaDummy(cuentaVO.getFechaPeorAtraso())){
			cuentaVO.setFechaPeorAtraso(null);
		}
		if( cuentaVO.getFechaRecHistPago() != null && fechaDummy(cuentaVO.getFechaRecHistPago())){
			cuentaVO.setFechaRecHistPago(null);
		}
		if( cuentaVO.getFechaRep() != null && fechaDummy(cuentaVO.getFechaRep())){
			cuentaVO.setFechaRep(null);
		}
		if( cuentaVO.getFechaUltCeros() != null && fechaDummy(cuentaVO.getFechaUltCeros())){
			cuentaVO.setFechaUltCeros(null);
		}
		if( cuentaVO.getFechaUltimaCompra() != null && fechaDummy(cuentaVO.getFechaUltimaCompra())){
			cuentaVO.setFechaUltimaCompra(null);
		}
		if( cuentaVO.getFechaUltimoPago() != null && fechaDummy(cuentaVO.getFechaUltimoPago())){
			cuentaVO.setFechaUltimoPago(null);
		}
		return cuentaVO;
	}

	/**
	 * Follows the same trim, truncate and blank-to-null rules as validaCuenta, but here
	 * NombreOtorgante has no width limit.
	 */
	private Object validaConsultaEfectuada(ConsultaEfectuadaVO consultaEfectuadaVO){
		if(consultaEfectuadaVO.getClaveOtorgante()!=null){														//10 
			if ( consultaEfectuadaVO.getClaveOtorgante().trim().length() > 10){
				String aux = consultaEfectuadaVO.getClaveOtorgante().trim();
				aux = aux.substring(0,10);
				consultaEfectuadaVO.setClaveOtorgante(aux);
			}
			if ( consultaEfectuadaVO.getClaveOtorgante().trim().length() == 0 ){
				consultaEfectuadaVO.setClaveOtorgante(null);
			}
		}
		if(consultaEfectuadaVO.getClaveUnidadMonetaria()!=null){												//2
			if ( consultaEfectuadaVO.getClaveUnidadMonetaria().trim().length() > 2){
				String aux = consultaEfectuadaVO.getClaveUnidadMonetaria().trim();
				aux = aux.substring(0,2);
				consultaEfectuadaVO.setClaveUnidadMonetaria(aux);
			}
			if ( consultaEfectuadaVO.getClaveUnidadMonetaria().trim().length() == 0 ){
				consultaEfectuadaVO.setClaveUnidadMonetaria(null);
			}
		}
		if(consultaEfectuadaVO.getConsNuevo()!=null){															//1
			if ( consultaEfectuadaVO.getConsNuevo().trim().length() > 1){
				String aux = consultaEfectuadaVO.getConsNuevo().trim();
				aux = aux.substring(0,1);
				consultaEfectuadaVO.setConsNuevo(aux);
			}
			if ( consultaEfectuadaVO.getConsNuevo().trim().length() == 0 ){
				consultaEfectuadaVO.setConsNuevo(null);
			}
		}
		if(consultaEfectuadaVO.getCveContrato()!=null){															//2
			if ( consultaEfectuadaVO.getCveContrato().trim().length() > 2){
				String aux = consultaEfectuadaVO.getCveContrato().trim();
				aux = aux.substring(0,2);
				consultaEfectuadaVO.setCveContrato(aux);
			}
			if ( consultaEfectuadaVO.getCveContrato().trim().length() == 0 ){
				consultaEfectuadaVO.setCveContrato(null);
			}
		}
		if(consultaEfectuadaVO.getCveTipoResp()!=null){															//1
			if ( consultaEfectuadaVO.getCveTipoResp().trim().length() > 1){
				String aux = consultaEfectuadaVO.getCveTipoResp().trim();
				aux = aux.substring(0,1);
				consultaEfectuadaVO.setCveTipoResp(aux);
			}
			if ( consultaEfectuadaVO.getCveTipoResp().trim().length() == 0 ){
				consultaEfectuadaVO.setCveTipoResp(null);
			}
		}
		if(consultaEfectuadaVO.getImporteContrato()!=null){														//9
			if ( consultaEfectuadaVO.getImporteContrato().trim().length() > 9){
				String aux = consultaEfectuadaVO.getImporteContrato().trim();
				aux = aux.substring(0,9);
				consultaEfectuadaVO.setImporteContrato(aux);
			}
			if ( consultaEfectuadaVO.getImporteContrato().trim().length() == 0 ){
				consultaEfectuadaVO.setImporteContrato(null);
			}
		}
		if(consultaEfectuadaVO.getNombreOtorgante()!=null){
			if ( consultaEfectuadaVO.getNombreOtorgante().trim().length() == 0 ){
				consultaEfectuadaVO.setNombreOtorgante(null);
			}
		}
		if(consultaEfectuadaVO.getNumTelOtorgante()!=null){														//11
			if ( consultaEfectuadaVO.getNumTelOtorgante().trim().length() > 11){
				String aux = consultaEfectuadaVO.getNumTelOtorgante().trim();
				aux = aux.substring(0,11);
				consultaEfectuadaVO.setNumTelOtorgante(aux);
			}
			if ( consultaEfectuadaVO.getNumTelOtorgante().trim().length() == 0 ){
				consultaEfectuadaVO.setNumTelOtorgante(null);
			}
		}
		if( consultaEfectuadaVO.getFechaRegistro() != null && fechaDummy(consultaEfectuadaVO.getFechaRegistro())){
			consultaEfectuadaVO.setFechaRegistro(null);
		}
		return consultaEfectuadaVO;
	}

	private Object validaResumenVO(ResumenVO resumenVO){
		if(resumenVO.getDeclaracion()!=null){																	//2000
			if ( resumenVO.getDeclaracion().trim().length() > 2000){
				String aux = resumenVO.getDeclaracion().trim();
				aux = aux.substring(0,2000);
				resumenVO.setDeclaracion(aux);
			}
			if ( resumenVO.getDeclaracion().trim().length() == 0 ){
				resumenVO.setDeclaracion(null);
			}
		}
		return resumenVO;
	}

	// Dates before 2 January 1901 are treated as placeholder values
	private boolean fechaDummy(Date fec){

		// The cutoff keeps the current time of day and the default time zone. A date on 2 January
		// 1901 that is earlier in the day than the current clock therefore also counts as a
		// placeholder.
		GregorianCalendar cal = new GregorianCalendar();
		cal.set(Calendar.DATE,2);
		cal.set(Calendar.MONTH,Calendar.JANUARY);
		cal.set(Calendar.YEAR,1901);

		GregorianCalendar fecha = new GregorianCalendar();
		fecha.setTime(fec);

		return fecha.before(cal);
	}

	/****** S E C T I O N : Manejo De Errors **********/

	public SuperArrayVO desentramaError(SuperArrayVO superArrayVO, String err){
		// errorVO is instance state replaced on every call and read by obtenerErroresRespuesta and
		// descripcionError. Those methods must run after this one on the same instance, and one
		// instance cannot parse two messages at the same time.
		errorVO = new ErrorVO();
		// Positions 4-5 hold the segment tag. "UR" is parsed as a user error block, "AR" leaves
		// the error flag untouched, and any other tag sets it. An err shorter than 6 characters
		// throws here.
		if ( err.substring(4,6).compareTo("UR") == 0) { 
			superArrayVO.setError(true);
			// The error elements run from offset 4 to the first "ES05". If "ES05" is absent,
			// indexOf returns -1 and substring throws, and nothing in this method catches it.
			desentramaErrorUsuario(err.substring(4,err.indexOf("ES05")));
			String fin = err.substring(err.indexOf("ES05"),err.length());
			// The trailer must be exactly 15 characters: "ES05", a five-digit total length, and
			// six characters compared with "0002**".
			if(fin.length() == 15){
				try{
					// The five digits must equal the whole message length, so a 123-character err
					// would end in "ES05001230002**". A non-numeric length throws
					// NumberFormatException, which is caught below.
					int len = new Integer(fin.substring(4,9));										
					if(err.length() == len){
						if(fin.substring(9,15).compareTo("0002**") != 0){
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
			if(err.substring(4,6).compareTo("AR")!=0){
				superArrayVO.setError(true);
			}
		}
		return superArrayVO;
	}

	/**
	 * Fills errorVO from ur. Any exception, including one from an empty ur, is logged here and
	 * never reaches the caller.
	 */
	private void desentramaErrorUsuario(String ur){
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag = true;
		int cont1 = 0;
		int cont2 = 0;
		int cont3 = 0;
		try{
			while(flag){
	
				// A "UR" element is always skipped by its declared length, but its value is stored
				// only when that length is exactly 25.
				if(ur.substring(pos,pos+2).compareTo("UR") == 0){
					size = new Integer( ur.substring(pos + 2, pos + 4) );
					if(size == 25){
						errorVO.setNumRefOperador(ur.substring(pos + 4 ,pos + 4 + size));
					}
				}else{
					etiqueta = new Integer( ur.substring(pos ,pos + 2) );
					size = new Integer( ur.substring(pos + 2, pos + 4) );
					String aux = ur.substring(pos + 4 ,pos + 4 + size);
	
					// Tags not listed here, and values longer than their tag's limit, are not
					// stored but are still skipped by their declared size.
					switch(etiqueta){
						// The leading zeros make 00 to 07 octal literals, which equal their
						// decimal values. A tag written as 08 or 09 would not compile.
						case 00:	{if(size >=0 && size <= 4){				//Solicitud
										errorVO.setSolicitud(aux);
									}break;
									}
						case 01:	{if(size >=0 && size <= 2){				//Version
										errorVO.setVersion(aux);
									}break;
									}
						case 02:	{if(size >=0 && size <= 3){				//Producto
										errorVO.setProducto(aux);
									}break;
									}
						case 03:	{if(size >=0 && size <= 14){			//ClavePasswordUsuario
										errorVO.setClavePasswordUsuario(aux);
									}break; 
									}
						case 04:	{if(size >=0 && size <= 2){					//Segmento
										errorVO.setSegmento(aux);
									}break;
									}
						case 05:	{if(size >=0 && size <= 6){					//UltInfValida
										errorVO.setUltInfvalida(aux);
									}break;
									}
						case 06:	{if(size >=0 && size <= 46){			//InfoErronea
										// Tags 06, 07 and 16 may repeat, and each counter gives
										// the next index in its list, in arrival order.
										errorVO.setInfoErronea(aux,cont1);
										cont1++;
									}break;
									}
						case 07:	{if(size >=0 && size <= 92){			//ValorErroneo
										errorVO.setValorErroneo(aux,cont2);
										cont2++;
									}break;
									}
						case 11:	{if(size >=0 && size <= 01){			//ErrorSistema
										errorVO.setErrorSistema(aux);
									}break;
									}
						case 12:	{if(size >=0 && size <= 02){			//EtiquetaSegmento
										errorVO.setEtiquetaSegmento(aux);
									}break;
									}
						case 13:	{if(size >=0 && size <= 04){			//OrdenErroneo
										errorVO.setOrdenErroneo(aux);
									}break;
									}
						case 14:	{if(size >=0 && size <= 02){			//NumSegErroneo
										errorVO.setNumSegErroneo(aux);
									}break;
									}
						case 16:	{if(size >=0 && size <= 04){			//CampoRequerido
										errorVO.setCampoRequerido(aux,cont3);
										cont3++;
									}break;
									}
					}
				}
				// Each element is a two-character tag, a two-digit length and that many value
				// characters, so the cursor moves by 4 + size. For example, "0004ABCD" gives tag
				// 00, size 4, value "ABCD", and pos advances by 8.
				pos = pos + (4 + size);
				// Parsing stops only when pos lands exactly on the end. A length that overshoots
				// makes the next substring throw; the catch below logs it, and the fields already
				// stored are kept.
				if( pos == ur.length()){
					flag = false;
				}
			}
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatos::desentramaErrorUsuario::e::" + e.toString());
		}
	}	

	/**
	 * Collects required fields, erroneous info, erroneous values and the segment tag, in that
	 * order, skipping null entries. Throws NullPointerException if desentramaError has not run on
	 * this instance.
	 */
	public ErrorRespuestaVO obtenerErroresRespuesta(){

		ErrorRespuestaVO errorRespuestaVO = new ErrorRespuestaVO();
		String[] str = errorVO.getCampoRequerido();
		int i=0;

		if(str != null){
			for(i=0;i< str.length;i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}

		str = errorVO.getInfoErronea();
		if(str != null){
			for(i=0;i< str.length;i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}
		str = errorVO.getValorErroneo();
		if(str != null){
			for(i=0;i< str.length;i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}
		String cadena = errorVO.getEtiquetaSegmento();
		if(cadena != null){
			errorRespuestaVO.agregarError(cadena);
		}
		return errorRespuestaVO;
	}

	/**
	 * Returns only the first non-blank field in the fixed order below, or an empty string when
	 * none is set. Once a field is appended, flag stops every later block.
	 */
	public String descripcionError(boolean usu) {
		StringBuffer sb=new StringBuffer();
		boolean flag=true;

		/******	Bloque 00[04]	******/
		if (errorVO.getSolicitud()!=null && errorVO.getSolicitud().trim().length()>0) {
			sb.append(errorVO.getSolicitud());
			flag=false;
		}
		/******	Bloque 01[02]	******/
		if (errorVO.getVersion()!=null && errorVO.getVersion().trim().length()>0 && flag) {
			sb.append(errorVO.getVersion());
			flag=false;
		}
		/******	Bloque 02[03]	******/
		if (errorVO.getProducto()!=null && errorVO.getProducto().trim().length()>0 && flag) {
			sb.append(errorVO.getProducto());
			flag=false;
		}
		/******	Bloque 03[14]	******/
		if (errorVO.getClavePasswordUsuario()!=null && errorVO.getClavePasswordUsuario().trim().length()>0 && flag && usu) {
			sb.append(errorVO.getClavePasswordUsuario());
			flag=false;
		}
		/******	Bloque 04[02]	******/
		if (errorVO.getSegmento()!=null && errorVO.getSegmento().trim().length()>0 && flag) {
			sb.append(errorVO.getSegmento());
			flag=false;
		}
		/******	Bloque 11[01]	******/
		if (errorVO.getErrorSistema()!=null && errorVO.getErrorSistema().trim().length()>0 && flag) {
			sb.append(errorVO.getErrorSistema());
			flag=false;
		}
		/******	Bloque 12[02]	******/
		if (errorVO.getEtiquetaSegmento()!=null && errorVO.getEtiquetaSegmento().trim().length()>0 && flag) {
			sb.append(errorVO.getEtiquetaSegmento());
			flag=false;
		}
		/******	Bloque 13[04]	******/
		if (errorVO.getOrdenErroneo()!=null && errorVO.getOrdenErroneo().trim().length()>0 && flag) {
			sb.append(errorVO.getOrdenErroneo());
			flag=false;
		}
		/******	Bloque 14[02]	******/
		if (errorVO.getNumSegErroneo()!=null && errorVO.getNumSegErroneo().trim().length()>0 && flag) {
			sb.append(errorVO.getNumSegErroneo());
			flag=false;
		}
		/******	Bloque 16[04]	******/
		if (errorVO.getCampoRequeridoCount()>0 && errorVO.getCampoRequerido(0).trim().length()>0 && flag) {
			sb.append(errorVO.getCampoRequerido(0));
			flag=false;
		}
		/******	Bloque 06[46]	******/
		if (errorVO.getInfoErroneaCount()>0 && errorVO.getInfoErronea(0).trim().length()>0 && flag) {
			sb.append(errorVO.getInfoErronea(0));
			flag=false;
		}
		/******	Bloque 07[92]	******/
		if (errorVO.getValorErroneoCount()>0 && errorVO.getValorErroneo(0).trim().length()>0 && flag) {
			sb.append(errorVO.getValorErroneo(0));
			flag=false;
		}
		return sb.toString();
	}
}
