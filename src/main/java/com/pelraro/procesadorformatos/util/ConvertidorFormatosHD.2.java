package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds the authentication, header, name, address, employment, account and
 * closing sections of the HD response.
 */
public class ConvertidorFormatosHD {

	private Mapeador mapper;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
	private int tipoProd = 0;
	private boolean usuarioBuro = false;
	//------------------------------------------------------------------------
	private StringBuffer armaAutenticacion(SolicitudVO solicitudVO){
		StringBuffer sb = new StringBuffer();
		try{
			// If all five fields are null, there is no authentication section. If only some are
			// set, the exception below is caught here, so the result is the same empty buffer.
			if(solicitudVO.getTipoSalida() == null && solicitudVO.getRefOperador() == null &&
			   solicitudVO.getCuentaConTDC() == null &&	solicitudVO.getCreditoHipotecario() == null &&
			   solicitudVO.getCreditoAutomotriz() == null){
				return new StringBuffer();
			}
			if(solicitudVO.getTipoSalida() != null && solicitudVO.getRefOperador() != null &&
			   solicitudVO.getCuentaConTDC() != null &&	solicitudVO.getCreditoHipotecario() != null &&
			   solicitudVO.getCreditoAutomotriz() != null){
						
					    sb.append("AU03RCN");
				        sb.append("00").append(colocaDos(solicitudVO.getTipoSalida().toString().length()));
				        sb.append(solicitudVO.getTipoSalida().toString());
				        sb.append("01").append(solicitudVO.getRefOperador().length());
				        sb.append(solicitudVO.getRefOperador());
				        sb.append("02").append(colocaDos(solicitudVO.getCuentaConTDC().length())); 
				        sb.append(solicitudVO.getCuentaConTDC());
				        // The four digits are sent only when the card flag is exactly "V".
				        // getCuatroDigitos must then be non-null, or the section comes back empty.
				        if(solicitudVO.getCuentaConTDC().compareTo("V") == 0){//Envia los 4 digitos si tiene tarjeta de credito
				        	sb.append( "04").append(colocaDos(solicitudVO.getCuatroDigitos().length()));
				        	sb.append(solicitudVO.getCuatroDigitos());
				            }//fin if
				        sb.append("07").append(colocaDos(solicitudVO.getCreditoHipotecario().length()));//Credito hipotecario
				        sb.append(solicitudVO.getCreditoHipotecario());
				        sb.append("11").append(colocaDos(solicitudVO.getCreditoAutomotriz().length()));//Credito automovil
				        sb.append(solicitudVO.getCreditoAutomotriz());
			}else{
					throw new Exception("Todos los campos son obligatorios");
			}
			return sb;	
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::armaAutenticacion::e::" + e.toString());
			return new StringBuffer();
		}	
	}//FIN armaAutenticacion
	//-----------------------------------------------------------------------
	//metodo que arma la seccion fin de la respuesta HD
	private StringBuffer armaFin(EncabezadoVO encabezadoVO){
		StringBuffer sb = new StringBuffer();
		sb.append("CI04");
		// This takes the last four characters of the folio, so "0012345678" gives "CI045678"
		// followed by CRLF. A folio shorter than four characters throws, and nothing here catches
		// it.
		sb.append(encabezadoVO.getConFolio().trim().substring(encabezadoVO.getConFolio().length() - 4,encabezadoVO.getConFolio().length()));
		sb.append("\r\n");
		return sb;
	}//fin armaFin
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de HD
	public StringBuffer respuestaINTLHD(EncabezadoVO encabezadoVO,SolicitudVO[] solicitudVO
										,CuentaVO[]cuentaVO,ResumenVO resumenVO
										,boolean encontrado,int iTipoProd){
		// This is instance state, set again on every call.
		this.tipoProd = iTipoProd;
		encabezadoVO = (EncabezadoVO)preparaObjeto(encabezadoVO,false);
		// The array must hold at least four entries; these calls sit outside the try, so a shorter
		// array throws to the caller instead of producing an empty response.
		for(int i = 0; i < 4; i++) solicitudVO[i] = (SolicitudVO)preparaObjeto(solicitudVO[i],false);
		for(int i = 0; cuentaVO != null &&  i < cuentaVO.length; i++) cuentaVO[i] = (CuentaVO)preparaObjeto(cuentaVO[i],false);
		resumenVO = (ResumenVO)preparaObjeto(resumenVO,false);
		try{
			StringBuffer sbINTL = new StringBuffer();
			// Errors from the header or name section are rethrown and end up in the outer catch,
			// so the caller gets an empty buffer. Address, employment, account and score failures
			// only drop that one segment.
			sbINTL.append(respuestaEncabezado(encabezadoVO,encontrado));
			sbINTL.append(respuestaNombre(solicitudVO[0]));
			// This emits at most three addresses and stops at the first request without address
			// data, even if a later one has it.
			for(int i = 0; i < 3 && solicitudVO[i].getDatosDireccion(); i++){
				try{
					sbINTL.append(respuestaDireccion(solicitudVO[i]));
				}catch(Exception e){
					logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTLHD::respuestaDireccion::e::" + e.toString());
					e.printStackTrace();
				}
			}//fin for
			// This emits at most two employments and stops at the first request without employment
			// data.
			for(int i = 0; i < 2 && solicitudVO[i].getDatosEmpleo(); i++){
				try{
					sbINTL.append(respuestaEmpleo(solicitudVO[i]));
				}catch(Exception e){
					logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTL::respuestaEmpleo::e::" + e.toString());
				}
			}//fin for
			// Accounts and consumer declarations are written only when the consumer was found. In
			// that case cuentaVO must not be null.
			if(encontrado){
				for(int i = 0; i < cuentaVO.length; i++){
					try{
						sbINTL.append(respuestaCuenta(cuentaVO[i]));
					}catch(Exception e){
						logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTL::respuestaCuenta::e::" + e.toString());
					}
				}
			}
			if(encontrado){
				try{
					sbINTL.append(respuestaDeclaracionesConsumidor(resumenVO));
				}catch(Exception e){logger.error(new Date().toString() + "ConvertidorFormatosHDrespuestaINTL::respuestaDeclaracionesConsumidor::e::" + e.toString());}
			}
			// One score segment is appended per entry in getScores(). A null or empty array adds
			// nothing.
			if(resumenVO.getScores() != null && resumenVO.getScores().length > 0){
				for(int k = 0; k < resumenVO.getScores().length; k++){
					try{
						sbINTL.append(respuestaScore(resumenVO));
					}catch(Exception e){
						logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTL::respuestaScore::e::" + e.toString());
					}
				}
			}
			// This must stay after every other section because respuestaFin is handed the buffer
			// built so far.
			sbINTL.append(respuestaFin(sbINTL,resumenVO));
			// The whole response is upper-cased only after assembly, so lowercase text from the
			// mapper or the value objects is sent in uppercase.
			sbINTL = new StringBuffer(sbINTL.toString().toUpperCase());
			return sbINTL;
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTL::e::" + e.toString());
			e.printStackTrace();
			return new StringBuffer();
		}
	}//FIN respuestaINTLHD
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de Encabezado
	private StringBuffer respuestaEncabezado(EncabezadoVO encabezadoVO, boolean encontrado) throws Exception{
		StringBuffer sb = new StringBuffer();
		try{
			sb.append("HD04");
			// This takes characters 2 to 4 of the trimmed folio, so "0012345678" gives "123". It
			// needs at least five characters.
			sb.append(encabezadoVO.getConFolio().trim().substring(2,5));
			//rellena con espacios hasta completar 25 posiciones
			int lenr = encabezadoVO.getNumeroReferencia().trim().length();
			for(int r = lenr; r< 25; r++)
				sb.append(" ");
			if("MX".length() != 2 || "0000".length() != 4 )
				throw new Exception("Longitud de la clave pais o identificador de buro no valida");
			sb.append("MX").append("0000");
			// The user key is copied only when it is exactly ten characters long. Otherwise ten
			// blanks keep the field width fixed.
			if(encabezadoVO.getClaveUsuario() != null){
				if(encabezadoVO.getClaveUsuario().length() == 10)
					sb.append(encabezadoVO.getClaveUsuario());
				else
					sb.append("          ");	
			}else
				sb.append("          ");
			if(encontrado)
				sb.append("1");
			else
				sb.append("0");
			// A null return key becomes one blank. Any length other than one throws, and the throw
			// empties the whole response.
			if(encabezadoVO.getClaveRetorno() != null)
				if(encabezadoVO.getClaveRetorno().length() == 1)
					sb.append(encabezadoVO.getClaveRetorno());
				else
					throw new Exception("Clave de retorno para el consumidor secundario no valida");	
			else
				sb.append(" ");
			return sb;
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaEncabezado::e::" + e.toString());
			throw e;
		}
	}//FIN respuestaEncabezado
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de datos generales HD
	private StringBuffer respuestaNombre(SolicitudVO solicitudVO) throws Exception{
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try{
			sb.append(armaCompania(solicitudVO));
			// Date segments hard-code the length 08, so formatoFecha is expected to give eight
			// characters.
			if(solicitudVO.getFechaRecepcionDatosDep() != null){
				aux = formatoFecha(solicitudVO.getFechaRecepcionDatosDep()).toString();
				sb.append("1908").append(aux); 
			}
			if(solicitudVO.getFechaDefuncion() != null){
				aux = formatoFecha(solicitudVO.getFechaDefuncion()).toString();
				sb.append("2008").append(aux); 
			}
			return sb;
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaNombre::e::" + e.toString());
			throw e;
		}
	}//FIN respuestaNombre
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de las direcciones
	private StringBuffer respuestaDireccion(SolicitudVO solicitudVO) throws Exception{
		StringBuffer sb = new StringBuffer();
		try{
			sb.append(armaDireccion(solicitudVO));
			if( solicitudVO.getFechaReporteDomicilio() != null){
				String aux = formatoFecha(solicitudVO.getFechaReporteDomicilio()).toString();
				sb.append("1208").append(aux);  
			}
			return sb;
		}catch(Exception e){
			// Address errors are rethrown, but respuestaINTLHD catches them for each address.
			e.printStackTrace();
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaDireccion::e::" + e.toString());
			throw e;
		}
	}//FIN respuestaDireccion
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de los empleos
	private StringBuffer respuestaEmpleo(SolicitudVO solicitudVO){
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try{
			sb.append(armaEmpleo(solicitudVO));
			if(solicitudVO.getFechaRegistroEmp() != null){
				aux = formatoFecha(solicitudVO.getFechaRegistroEmp()).toString();
				sb.append("1708").append(aux);  
			}
			if(solicitudVO.getFechaVerifEmp() != null){
				aux = formatoFecha(solicitudVO.getFechaVerifEmp()).toString();
				sb.append("1808").append(aux);  
			}
			if(solicitudVO.getModoVerificacion() != null)sb.append("1901").append(solicitudVO.getModoVerificacion());
			return sb;
		}catch(Exception e){
			// Employment errors are swallowed here, so the segment is left out instead of stopping
			// the loop.
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaEmpleo::e::" + e.toString());
			return new StringBuffer();
		}
	}//FIN respuestaEmpleo
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de los creditos
	private StringBuffer respuestaCuenta(CuentaVO cuentaVO){
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try{
			sb.append("TL");
			if(cuentaVO.getFechaActualizacion() != null){ 
				aux = formatoFecha(cuentaVO.getFechaActualizacion()).toString();
				sb.append(colocaDos(aux.length())).append(aux);
			}
			// The disputed-record field is written only for positive values.
			if(cuentaVO.getRegImpugnado() > 0) 				sb.append("00").append(colocaDos(cuentaVO.getRegImpugnado())).append(cuentaVO.getRegImpugnado());
			if(cuentaVO.getClaveOtorgante() != null){
				// A grantor key of 1 to 10 characters is sent with its own length. A null, empty
				// or longer key becomes tag 01, length 10 and ten blanks, so the field is always
				// present.
				if((cuentaVO.getClaveOtorgante().length() > 0 && cuentaVO.getClaveOtorgante().length() <=10)) {
				sb.append("01").append(colocaDos(cuentaVO.getClaveOtorgante().length())).append(cuentaVO.getClaveOtorgante());
			} else {
				sb.append("0110          ");
			}
			} else {
				sb.append("0110          ");
			}
			
			if(cuentaVO.getNombreOtorgante() != null) sb.append("02").append(colocaDos(cuentaVO.getNombreOtorgante().length())).append(cuentaVO.getNombreOtorgante());
			if(cuentaVO.getNumTelOtorgante() != null) sb.append("03").append(colocaDos(cuentaVO.getNumTelOtorgante().length())).append(cuentaVO.getNumTelOtorgante());
			if(cuentaVO.getNoCuenta() != null){ 
				sb.append("04").append(colocaDos(cuentaVO.getNoCuenta().length())).append(cuentaVO.getNoCuenta());
			}
			if(cuentaVO.getCveTipoResp() != null){
				aux = mapper.mapper("TResp",cuentaVO.getCveTipoResp().toString(),true);
				// A null from the mapper drops the field, and the responsibility type is also left
				// out when usuarioBuro is true.
				if(aux != null && !usuarioBuro) sb.append("05").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getTipoCta() != null){
				aux = mapper.mapper("TCuen",cuentaVO.getTipoCta().toString(),true);
				if(aux != null) sb.append("06").append(colocaDos(aux.length())).append(aux);
			}
			// Contract and currency codes use a fixed length 02, so the mapped code is expected to
			// be two characters.
			if(cuentaVO.getCveContrato() != null)
				sb.append("0702").append(mapper.mapper("TCont",cuentaVO.getCveContrato().toString(),true));
			if(cuentaVO.getClaveUnidadMonetaria() != null)
				sb.append("0802").append(mapper.mapper("Nac",cuentaVO.getClaveUnidadMonetaria(),true));
			// Amounts are sent only from 0 to 999999999, so the length stays within nine digits
			// and negative values leave the field out. For example, 4500 has length 4.
			if(cuentaVO.getValorActivo() >= 0L && cuentaVO.getValorActivo() <= 999999999L && !usuarioBuro){
				sb.append("09").append(colocaDos((""+cuentaVO.getValorActivo()).length())).append(cuentaVO.getValorActivo());
			}
			// Counts are limited to 0 to 9999, at most four digits.
			if(cuentaVO.getNumPagos() >= 0L && cuentaVO.getNumPagos() <= 9999L){
				sb.append("10").append(colocaDos((""+cuentaVO.getNumPagos()).length())).append(cuentaVO.getNumPagos());
			}
			if(cuentaVO.getFrecPagos() != null){
				aux = mapper.mapper("FPago",cuentaVO.getFrecPagos(),true);
				if(aux != null) sb.append("11").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getMontoPagar() >= 0L && cuentaVO.getMontoPagar() <= 999999999L){
				sb.append("12").append(colocaDos((""+cuentaVO.getMontoPagar()).length())).append(cuentaVO.getMontoPagar());
			}
			if(cuentaVO.getFechaApertura() != null){ 
				aux = formatoFecha(cuentaVO.getFechaApertura()).toString();
				sb.append("13").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaUltimoPago() != null){ 
				aux = formatoFecha(cuentaVO.getFechaUltimoPago()).toString();
				sb.append("14").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaUltimaCompra() != null){ 
				aux = formatoFecha(cuentaVO.getFechaUltimaCompra()).toString();
				sb.append("15").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaCierreCta() != null){ 
				aux = formatoFecha(cuentaVO.getFechaCierreCta()).toString();
				sb.append("16").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaRep() != null){ 
				aux = formatoFecha(cuentaVO.getFechaRep()).toString();
				sb.append("17").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getModoReportar() != null) sb.append("18").append(colocaDos(cuentaVO.getModoReportar().toString().length())).append(cuentaVO.getModoReportar().toString());		
			if(cuentaVO.getFechaUltCeros() != null){
				aux = formatoFecha(cuentaVO.getFechaUltCeros()).toString();
				sb.append("19").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getGarantia() != null) sb.append("20").append(colocaDos(cuentaVO.getGarantia().length())).append(cuentaVO.getGarantia());
			if(cuentaVO.getCreditoMaximo() >= 0L && cuentaVO.getCreditoMaximo() <= 999999999L){
				sb.append("21").append(colocaDos((""+cuentaVO.getCreditoMaximo()).length())).append(cuentaVO.getCreditoMaximo());
			}
			if(cuentaVO.getSaldoActual() >= 0L && cuentaVO.getSaldoActual() <= 999999999L){
				sb.append("22").append(colocaDos((""+cuentaVO.getSaldoActual()).length())).append(cuentaVO.getSaldoActual());
			}
			if(cuentaVO.getLimiteCredito() >= 0L && cuentaVO.getLimiteCredito() <= 999999999L){
				sb.append("23").append(colocaDos((""+cuentaVO.getLimiteCredito()).length())).append(cuentaVO.getLimiteCredito());
			}
			if(cuentaVO.getSaldoVencido() >= 0L && cuentaVO.getSaldoVencido() <= 999999999L){
				sb.append("24").append(colocaDos((""+cuentaVO.getSaldoVencido()).length())).append(cuentaVO.getSaldoVencido());
			}
			if(cuentaVO.getNumPagosVencidos() >= 0L && cuentaVO.getNumPagosVencidos() <= 9999L && !usuarioBuro){
				sb.append("25").append(colocaDos((""+cuentaVO.getNumPagosVencidos()).length())).append(cuentaVO.getNumPagosVencidos());
			}
			if(cuentaVO.getFormaPagos() != null){
				// A one-character payment form is left-padded with a zero, so "1" becomes "01".
				// Longer values go out unchanged under the fixed length 02.
				aux = cuentaVO.getFormaPagos().length() == 1?"0"+cuentaVO.getFormaPagos():cuentaVO.getFormaPagos();
				sb.append("2602").append(aux);
			}
			if(cuentaVO.getFormaPagoHist() != null) sb.append("27").append(colocaDos(cuentaVO.getFormaPagoHist().toString().length())).append(cuentaVO.getFormaPagoHist().toString());		
			if(cuentaVO.getFechaRecHistPago() != null){
				aux = formatoFecha(cuentaVO.getFechaRecHistPago()).toString();
				sb.append("28").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaAntiguaHistPago() != null){
				aux = formatoFecha(cuentaVO.getFechaAntiguaHistPago()).toString();
				sb.append("29").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getCveobservacion() != null){
				logger.debug("--- convertidor mapeo cveObs 1: ");
				// The observation is sent only when it is non-blank and its mapped code is neither
				// "01" nor empty.
				if(!cuentaVO.getCveobservacion().trim().equals("")&&
						!mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals("01")&&
						!mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals(""))
				  {
				    logger.debug("--- convertidor mapeo cveObs 2: cuentaVO.getCveobservacion() " + cuentaVO.getCveobservacion());
					logger.debug("--- cveObs 3: " + mapper.mapper("CObs",cuentaVO.getCveobservacion(),true));
					sb.append("3002"); sb.append(mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true));
				}

			}
			// Zero is a valid value for this field. Its range tops out at 999, three digits.
			if(cuentaVO.getTotalPagoRep() >= 0L && cuentaVO.getTotalPagoRep() <= 999L && !usuarioBuro){
				sb.append("31").append(colocaDos((""+cuentaVO.getTotalPagoRep()).length())).append(cuentaVO.getTotalPagoRep());
			}
			// Unlike the amounts above, these counts skip zero and allow only 1 to 99.
			if(cuentaVO.getTotalPagosCalificados2() > 0 && cuentaVO.getTotalPagosCalificados2() <= 99){
				sb.append("32").append(colocaDos((""+cuentaVO.getTotalPagosCalificados2()).length())).append(cuentaVO.getTotalPagosCalificados2());
			}
			if(cuentaVO.getTotalPagosCalificados3() > 0 && cuentaVO.getTotalPagosCalificados3() <= 99){
				sb.append("33").append(colocaDos((""+cuentaVO.getTotalPagosCalificados3()).length())).append(cuentaVO.getTotalPagosCalificados3());
			}
			if(cuentaVO.getTotalPagosCalificados4() > 0 && cuentaVO.getTotalPagosCalificados4() <= 99){
				sb.append("34").append(colocaDos((""+cuentaVO.getTotalPagosCalificados4()).length())).append(cuentaVO.getTotalPagosCalificados4());
			}
			if(cuentaVO.getTotalPagosCalificados5() > 0 && cuentaVO.getTotalPagosCalificados5() <= 99){
				sb.append("35").append(colocaDos((""+cuentaVO.getTotalPagosCalificados5()).length())).append(cuentaVO.getTotalPagosCalificados5());
			}
			// This getter returns a wrapper, hence the null check. Only positive amounts are sent.
			if(cuentaVO.getSaldoVencPeorAtraso() != null && cuentaVO.getSaldoVencPeorAtraso() > 0L && cuentaVO.getSaldoVencPeorAtraso() <= 999999999L){
				sb.append("36").append(colocaDos((""+cuentaVO.getSaldoVencPeorAtraso()).length())).append(cuentaVO.getSaldoVencPeorAtraso());
			}
			if(cuentaVO.getFechaPeorAtraso() != null){
				aux = formatoFecha(cuentaVO.getFechaPeorAtraso()).toString();
				sb.append("3708");
				sb.append(aux);
			}
			// Worst delay is written only for values above 1.
			if(cuentaVO.getPeorAtraso() > 1){
				sb.append("3802");
				sb.append(colocaDos(cuentaVO.getPeorAtraso()));
			}
			if(cuentaVO.getFechaInicioFin() != null){
				aux = formatoFecha(cuentaVO.getFechaInicioFin()).toString();
				sb.append("4208");
				sb.append(aux);
			}
			return sb;
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaCuenta::e::" + e.toString());
			return new StringBuffer();
		}
	}//FIN respuestaCuenta
	//-----------------------------------------------------------------------
}
