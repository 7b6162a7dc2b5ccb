package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds text segments in which each field is a two-character tag, a two-character length and then
 * the value. Fields are optional, and each method appends its fields in ascending tag order.
 */
public class ConvertidorFormatosPrima {
	
	/**********************************************************************************************************
	 * Método para mapear las respuestas de direccion a formato 
	 */
	private StringBuffer respuestaDireccion( SolicitudVO         solicitudVO) throws Exception{
		
		StringBuffer sb = new StringBuffer();
		
		try{
		
			sb.append(armaDireccion(solicitudVO));
							 
			// Tag 12 with fixed length 08, which relies on the formatted date being eight
			// characters.
			if( solicitudVO.getFechaReporteDomicilio( )!=null ){
					String aux =formatoFecha(solicitudVO.getFechaReporteDomicilio()).toString();
					sb.append("12").append("08").append(aux);
				}
				
			return sb;
		}
		catch(Exception e){
			e.printStackTrace();
			// Logs the failure and rethrows, so the caller decides what happens when an address
			// fails.
			logger.error(new StringBuilder( String.valueOf( new Date().toString() ) ).append( "ConvertidorFormatos::respuestaDireccion::e::").append( e.toString() ).toString());
			throw e;
		}
	}
	
	/*************************************************************************************************************
	 * Método para mapear las respuestas de respuesta de empleo a formato 
	 */
	private StringBuffer respuestaEmpleo( SolicitudVO         solicitudVO) {
		
		StringBuffer sb = new StringBuffer();
		String aux = null;
		
		try
		{
		    sb.append(armaEmpleo(solicitudVO));
		    
		  
		    if( solicitudVO.getFechaRegistroEmp()!=null){
				aux = formatoFecha(solicitudVO.getFechaRegistroEmp()).toString();
				sb.append("17").append("08").append(aux);
			}
			if( solicitudVO.getFechaVerifEmp()!=null ){
		        aux = formatoFecha(solicitudVO.getFechaVerifEmp()).toString();
		        sb.append("18").append("08").append(aux);
		    }
			// The declared length is 01, so the verification mode must be a single character.
			if(     solicitudVO.getModoVerificacion()!=null ){
		        sb.append("19").append("01").append(solicitudVO.getModoVerificacion());	   
		    }
			
		    return sb;
		}
		catch(Exception e){
			// An employment failure yields an empty buffer rather than an exception.
			logger.error(new StringBuilder( String.valueOf( new Date().toString() ) ).append( "ConvertidorFormatos::respuestaEmpleo::e::").append( e.toString() ).toString());
			return new StringBuffer();
		}
	}
	
	/*************************************************************************************************************
	 * Método para armar Tradeline a partir de los componentes de la respuesta de una solicitud 
	 */
	private StringBuffer respuestaCuenta( CuentaVO             cuentaVO) {

		StringBuffer sb = new StringBuffer();
		String aux = null;

		try {
			// The TL header is followed directly by the length and value of the update date, with
			// no field tag.
			sb.append("TL");

			if (cuentaVO.getFechaActualizacion() != null) {
				aux = formatoFecha(cuentaVO.getFechaActualizacion()).toString();

				sb.append(colocaDos(aux.length()));
				sb.append(aux);
			}
			
			// The disputed-record field is emitted under tag 00 only when the value is positive.
			if( cuentaVO.getRegImpugnado() > 0 ){
				sb.append("00").append(colocaDos( cuentaVO.getRegImpugnado() ));
				sb.append( cuentaVO.getRegImpugnado());
			}

			// ---- Largo de ClaveOtorgante = 10
			if (        cuentaVO.getClaveOtorgante() !=null ){
				if ( cuentaVO.getClaveOtorgante().length()>0 && cuentaVO.getClaveOtorgante().length()<=10 ){	
					sb.append("01").append(colocaDos( cuentaVO.getClaveOtorgante().length() ));
					sb.append(cuentaVO.getClaveOtorgante());
				}
				else{
					// Tag 01 with declared length 10 and ten blanks. The TL segment therefore
					// always carries field 01, even when the key is empty or longer than ten
					// characters.
					sb.append("0110          ");	
				}
			}
			else{
				// Same blank ten-character placeholder as above, used when the key is null.
				sb.append("0110          ");
			}

			if ( cuentaVO.getNombreOtorgante() != null ) {
				sb.append("02").append(colocaDos( cuentaVO.getNombreOtorgante().length() ));
				sb.append(cuentaVO.getNombreOtorgante());
			}

			if (  cuentaVO.getNumTelOtorgante()!=null  ) {
				sb.append("03").append(colocaDos( cuentaVO.getNumTelOtorgante().length() ));
				sb.append(cuentaVO.getNumTelOtorgante());
			}

			if (  cuentaVO.getNoCuenta()!=null ) {
				sb.append("04").append(colocaDos( cuentaVO.getNoCuenta().length() ));
				sb.append(cuentaVO.getNoCuenta());
			}

			// Codigo validado contra cadena de la claveTipoResp
			if (cuentaVO.getCveTipoResp() != null && !cuentaVO.getCveTipoResp().trim().equals("T")) {
				aux = mapper.mapper("TResp", cuentaVO.getCveTipoResp().trim(), true);
				if (aux != null) {
					sb.append("05").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}

			// Tipo de Cuenta
			if (cuentaVO.getTipoCta() != null) {
				aux = mapper.mapper("TCuen", cuentaVO.getTipoCta().toString(), true);
				if (aux != null) {
					sb.append("06").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}

			// Clave de Contrato
			if (      cuentaVO.getCveContrato()!=null ){
				// The length is fixed at 02 rather than measured, so the TCont mapping must yield
				// exactly two characters to keep the following fields aligned.
				sb.append("0702");
				sb.append( mapper.mapper("TCont", cuentaVO.getCveContrato().toString(),true));
			}
		    // Clave de Moneda
		    if ( cuentaVO.getClaveUnidadMonetaria()!=null ) {
		    	// Same fixed length 02 for the Nac currency mapping.
		    	sb.append("0802");
		        sb.append(mapper.mapper("Nac",cuentaVO.getClaveUnidadMonetaria(),true));	   
		    }
			
			// Only values from 0 to 999999999 are written, so the value has at most nine digits. A
			// negative amount omits the field. For example, 1500 is four digits long, so tag 09 is
			// followed by the length of 4 and then 1500.
			if (cuentaVO.getValorActivo() >= 0 && cuentaVO.getValorActivo() <= 999999999) {
				sb.append("09").append(colocaDos(Long.toString(cuentaVO.getValorActivo()).length()));
				sb.append(cuentaVO.getValorActivo());
			}

			// Payment counts are limited to four digits. Negative counts are left out.
			if (cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999) {
				sb.append("10").append(colocaDos(Long.toString(cuentaVO.getNumPagos()).length()));
				sb.append(cuentaVO.getNumPagos());
			}

			if (cuentaVO.getFrecPagos() != null) {
				aux = mapper.mapper("FPago", cuentaVO.getFrecPagos(), true);
				if (aux != null) {
					sb.append("11").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}

			if (cuentaVO.getMontoPagar() >= 0 && cuentaVO.getMontoPagar() <= 999999999) {
				sb.append("12").append(colocaDos(Long.toString(cuentaVO.getMontoPagar()).length()));
				sb.append(cuentaVO.getMontoPagar());
			}

			if (cuentaVO.getFechaApertura() != null) {
				aux = formatoFecha(cuentaVO.getFechaApertura()).toString();
				sb.append("13").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaUltimoPago() != null) {
				aux = formatoFecha(cuentaVO.getFechaUltimoPago()).toString();
				sb.append("14").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaUltimaCompra() != null) {
				aux = formatoFecha(cuentaVO.getFechaUltimaCompra()).toString();
				sb.append("15").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaCierreCta() != null) {
				aux = formatoFecha(cuentaVO.getFechaCierreCta()).toString();
				sb.append("16").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaRep() != null) {
				aux = formatoFecha(cuentaVO.getFechaRep()).toString();
				sb.append("17").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getModoReportar()!=null) {
				sb.append("18").append(colocaDos( cuentaVO.getModoReportar().toString().length() ));
				sb.append(cuentaVO.getModoReportar().toString());
			}

			if (cuentaVO.getFechaUltCeros() != null) {
				aux = formatoFecha(cuentaVO.getFechaUltCeros()).toString();
				sb.append("19").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getGarantia()!=null) {
				sb.append("20").append(colocaDos( cuentaVO.getGarantia().length() ));
				sb.append(cuentaVO.getGarantia());
			}

			if (cuentaVO.getCreditoMaximo() >= 0 && cuentaVO.getCreditoMaximo() <= 999999999) {
				sb.append("21").append(colocaDos(Long.toString(cuentaVO.getCreditoMaximo()).length()));
				sb.append(cuentaVO.getCreditoMaximo());
			}

			if (cuentaVO.getSaldoActual() >= 0 && cuentaVO.getSaldoActual() <= 999999999) {
				sb.append("22").append(colocaDos(Long.toString(cuentaVO.getSaldoActual()).length()));
				sb.append(cuentaVO.getSaldoActual());
			}

			if (cuentaVO.getLimiteCredito() >= 0 && cuentaVO.getLimiteCredito() <= 999999999) {
				sb.append("23").append(colocaDos(Long.toString(cuentaVO.getLimiteCredito()).length()));
				sb.append(cuentaVO.getLimiteCredito());
			}

			if (cuentaVO.getSaldoVencido() >= 0 && cuentaVO.getSaldoVencido() <= 999999999) {
				sb.append("24").append(colocaDos(Long.toString(cuentaVO.getSaldoVencido()).length()));
				sb.append(cuentaVO.getSaldoVencido());
			}

			if (cuentaVO.getNumPagosVencidos() >= 0 && cuentaVO.getNumPagosVencidos() <= 9999) {
				sb.append("25")
						.append(colocaDos(Long.toString(cuentaVO.getNumPagosVencidos()).length()));
				sb.append(cuentaVO.getNumPagosVencidos());
			}

			if (cuentaVO.getFormaPagos()!=null) {
				// A one-character value is left-padded to match the fixed length 02, e.g. "1"
				// gives "260201". Two-character values pass through unchanged.
				aux = cuentaVO.getFormaPagos().length()==1 ? "0"+cuentaVO.getFormaPagos():cuentaVO.getFormaPagos();
				sb.append("2602").append(aux);
			}

			if (cuentaVO.getFormaPagoHist()!=null) {
				sb.append("27").append(colocaDos( cuentaVO.getFormaPagoHist().toString().length() ));
				sb.append(cuentaVO.getFormaPagoHist().toString());
			}

			if (cuentaVO.getFechaRecHistPago() != null) {
				aux = formatoFecha(cuentaVO.getFechaRecHistPago()).toString();
				sb.append("28").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaAntiguaHistPago() != null) {
				aux = formatoFecha(cuentaVO.getFechaAntiguaHistPago()).toString();
				sb.append("29").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			// Clave de observación, mapeada con el catálogo CObs
			if (cuentaVO.getCveobservacion()!=null ) {
				logger.debug( "--- convertidor mapeo cveObs 1: " );
				// The observation is written only when it is not blank and its CObs mapping is
				// neither "01" nor empty. If the mapping returns null, equals throws, and the
				// catch below drops the whole account segment.
				if ( !cuentaVO.getCveobservacion().trim().equals( "" ) &&
					 !mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals("01") &&
					 !mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals("")) {
				
					logger.debug( "--- convertidor mapeo cveObs 2: cuentaVO.getCveobservacion() " + cuentaVO.getCveobservacion()); 
					logger.debug("--- cveObs 3: " +mapper.mapper("CObs",cuentaVO.getCveobservacion(),true) );
					
					sb.append("3002");
					sb.append(mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true));
				}
			}

			// Counts from 1 to 99 are written. Zero is left out, unlike the amount fields above,
			// which accept zero.
			if (cuentaVO.getTotalPagosCalificados2() > 0 && cuentaVO.getTotalPagosCalificados2() <= 99) {
				sb.append("32").append(colocaDos(Long.toString(cuentaVO.getTotalPagosCalificados2()).length()));
				sb.append(cuentaVO.getTotalPagosCalificados2());
			}

			if (cuentaVO.getTotalPagosCalificados3() > 0 && cuentaVO.getTotalPagosCalificados3() <= 99) {
				sb.append("33").append(colocaDos(Long.toString(cuentaVO.getTotalPagosCalificados3()).length()));
				sb.append(cuentaVO.getTotalPagosCalificados3());
			}

			if (cuentaVO.getTotalPagosCalificados4() > 0 && cuentaVO.getTotalPagosCalificados4() <= 99) {
				sb.append("34").append(colocaDos(Long.toString(cuentaVO.getTotalPagosCalificados4()).length()));
				sb.append(cuentaVO.getTotalPagosCalificados4());
			}

			if (cuentaVO.getTotalPagosCalificados5() > 0 && cuentaVO.getTotalPagosCalificados5() <= 99) {
				sb.append("35").append(colocaDos(Long.toString(cuentaVO.getTotalPagosCalificados5()).length()));
				sb.append(cuentaVO.getTotalPagosCalificados5());
			}

			if (cuentaVO.getFechaInicioFin() != null) {
				aux = formatoFecha(cuentaVO.getFechaInicioFin()).toString();
				// The length is fixed at 08 here, whereas the other dates in this method use the
				// measured length of the formatted text.
				sb.append("42").append("08");
				sb.append(aux);
			}

			return sb;
		}
		catch(Exception e){
			logger.error(			 
					new StringBuilder( String.valueOf( new Date().toString() ) ).append( "ConvertidorFormatos::respuestaCuenta::e::").append( e.toString() ).toString());
			return new StringBuffer();
	
		}	
	}

	 
   /*************************************************************************************************************
	* Método para armar las Consultas Efectuadas a partir de los componentes de la respuesta de una solicitud
	* 
*/
	private StringBuffer respuestaCEfectuada( ConsultaEfectuadaVO consultaEfectuadaVO) throws Exception{
		    
		StringBuffer sb = new StringBuffer();
		try{ 
		  
			// The whole IQ segment is emitted only when the registration date exists. Otherwise
			// the result is an empty buffer.
			if ( consultaEfectuadaVO.getFechaRegistro()!=null ) {
		    		sb.append("IQ");
		    		sb.append("08").append( formatoFecha( consultaEfectuadaVO.getFechaRegistro()));
		    	   
					if( consultaEfectuadaVO.getNombreOtorgante()!=null ){
					    	// Names of 1 to 16 characters are written as they are. Longer names
					    	// are cut to the first 16 characters. An empty name is omitted.
					    	if( consultaEfectuadaVO.getNombreOtorgante().length()>0 && consultaEfectuadaVO.getNombreOtorgante().length()<=16){	
					    		sb.append("02").append(colocaDos( consultaEfectuadaVO.getNombreOtorgante().length() ));
					            sb.append(             consultaEfectuadaVO.getNombreOtorgante());
					    	}
					    	else if(consultaEfectuadaVO.getNombreOtorgante().length()>16 ){
					        	sb.append("0216").append(consultaEfectuadaVO.getNombreOtorgante().substring(0,16));
					        }
					}

					if( consultaEfectuadaVO.getNumTelOtorgante()!=null ){
					        sb.append("03").append(colocaDos( 	consultaEfectuadaVO.getNumTelOtorgante().length() ));
						    sb.append( consultaEfectuadaVO.getNumTelOtorgante());
					}
					if( consultaEfectuadaVO.getCveContrato()!=null ) {
						String temporal = mapper.mapper("TCont", consultaEfectuadaVO.getCveContrato(), true);
				        // A mapping that returns the text "NULL", in any letter case, is treated
				        // the same as no mapping.
				        if ( temporal!=null && !temporal.toUpperCase().equals( "NULL" ) ) 	{	
				        	sb.append("0402");
				        	sb.append(temporal);
				        }
					}
					if( consultaEfectuadaVO.getClaveUnidadMonetaria()!=null ){
				    	sb.append("0502");
				        sb.append(mapper.mapper("Nac",consultaEfectuadaVO.getClaveUnidadMonetaria(),true));	   
					}
					// The contract amount is written unconditionally. A null amount throws here,
					// and the exception is rethrown below.
					sb.append("06").append(colocaDos( consultaEfectuadaVO.getImporteContrato().length() ));
		            sb.append( consultaEfectuadaVO.getImporteContrato());
					       
					if( consultaEfectuadaVO.getCveTipoResp()!=null ){	   
						sb.append("07").append(colocaDos( consultaEfectuadaVO.getCveTipoResp().toString().length() ));
			    	    sb.append( consultaEfectuadaVO.getCveTipoResp().toString());
					}
					if( consultaEfectuadaVO.getConsNuevo()!=null ){
					    // The declared length is 01, so the new-inquiry value must be a single
					    // character.
					    sb.append("0801");
					    sb.append(consultaEfectuadaVO.getConsNuevo());
					}
		    }
		   
		    return sb;
		}
		catch(Exception e){   
	    	logger.error(		 
	        		new StringBuilder( String.valueOf( new Date().toString() ) ).append( "ConvertidorFormatos::respuestaCEfectuada::e::").append( e.toString() ).toString());
	    	throw e;
	    }
	}
	

	// Miembros privados
	private Mapeador mapper;
	
	// log
    private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
    
}
