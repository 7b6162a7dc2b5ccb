/*
 * Turns credit-report value objects into XML text fragments: accounts, queries made, consumer
 * declarations, scores with their indicators, and LaeScore data. Each builder opens a StringBuffer
 * and appends fixed tags in a set order, filling each element only when the source value is
 * present and, for amounts, within range. Free-text values go through escapaXml, and dates go
 * through Util.sConvierteFecha. The shared field tipoProd selects product-specific rules in
 * xmlCuenta, and mapper translates payment codes. xmlCuenta and xmlDeclaracionesConsumidor log any
 * failure and return an empty buffer. The other builders log the failure and rethrow it, so the
 * caller decides what to do.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.LaeTcVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	/**
	 * Translates payment codes through named tables ("FrmPago" for the current payment, "HistPago"
	 * for each history character). It is used only when the product type calls for mapped codes.
	 */
	private Mapeador mapper;

	private static Logger logger = Logger
	.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Product type that selects branches in xmlCuenta. With its default of 0, ClaveOtorgante stays
	 * empty and payment codes are written as stored.
	 */
	private int tipoProd = 0;

	/**
	 * Codifica un valor de texto para incluirlo como contenido XML
	 * 
	 * @param valor
	 *            valor a codificar
	 * @return texto con los caracteres especiales de XML codificados
	 */
	private static String escapaXml(Object valor) {
		// String.valueOf turns a null argument into the text "null", so callers check for null
		// before calling when an empty element is wanted.
		String texto = String.valueOf(valor);
		StringBuilder res = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			// Replaces the five XML special characters with entities and copies every other
			// character unchanged. For example, "A&B<1" becomes "A&amp;B&lt;1".
			switch (c) {
			case '&': res.append("&amp;"); break;
			case '<': res.append("&lt;"); break;
			case '>': res.append("&gt;"); break;
			case '"': res.append("&quot;"); break;
			case '\'': res.append("&apos;"); break;
			default: res.append(c);
			}
		}
		return res.toString();
	}
	
	/**
	 * Genera el xml para la seccion de cuentas
	 * 
	 * @param cuentaVO
	 *            objeto con los datos de las cuentas
	 * @return xml de Cuentas
	 */
	private StringBuffer xmlCuenta(CuentaVO cuentaVO) {

	    StringBuffer sb = new StringBuffer();
	    String aux = null;
	    
	    try{
		
		// Every child tag below is written even when its value is missing, so each Cuenta element
		// has the same fixed sequence of children.
		sb.append("<Cuenta>");
			   sb.append("<FechaActualizacion>");
			   if ( cuentaVO.getFechaActualizacion() != null ){
			     aux = Util.sConvierteFecha(cuentaVO.getFechaActualizacion());
			     sb.append(aux);
			   }
			   sb.append("</FechaActualizacion>");
			   sb.append("<RegistroImpugnado>");
			   sb.append(cuentaVO.getRegImpugnado());
			   sb.append("</RegistroImpugnado>");
			   sb.append("<ClaveOtorgante>");
			   
			   // The otorgante key is written only for product types 2 and 21. For every other
			   // type the element stays empty.
			   if ( tipoProd == Integer.parseInt("2") || 
				    tipoProd == Integer.parseInt("21") ){
				   if ( cuentaVO.getClaveOtorgante() != null ) 
				       sb.append(escapaXml(cuentaVO.getClaveOtorgante()));
				   // When the otorgante name is "SIC", the fixed key is appended after any key
				   // already written. This applies only inside the type 2 and 21 branch.
				   if(cuentaVO.getNombreOtorgante().equals("SIC"))
				       sb.append("000316"); //cve otrog de SIC
			   }	
			   sb.append("</ClaveOtorgante>");
			   sb.append("<NombreOtorgante>");	
			   if ( cuentaVO.getNombreOtorgante() != null ) 
				   sb.append(escapaXml(cuentaVO.getNombreOtorgante()));
			   sb.append("</NombreOtorgante>");
			   sb.append("<CuentaActual>");
			   if ( cuentaVO.getNoCuenta() != null ) 
				   sb.append(escapaXml(cuentaVO.getNoCuenta().toString()));
			   sb.append("</CuentaActual>");
			   sb.append("<TipoResponsabilidad>");
			   if ( cuentaVO.getCveTipoResp() != null ) 
				   sb.append(cuentaVO.getCveTipoResp().toString());
			   sb.append("</TipoResponsabilidad>");
			   sb.append("<TipoCuenta>");
			   if ( cuentaVO.getTipoCta() != null ) 
				   sb.append(cuentaVO.getTipoCta().toString());
			   sb.append("</TipoCuenta>");
			   sb.append("<TipoCredito>");
			   if ( cuentaVO.getCveContrato() != null ) 
				   sb.append(cuentaVO.getCveContrato().toString());
			   sb.append("</TipoCredito>");
			   sb.append("<ClaveUnidadMonetaria>");
			   if ( cuentaVO.getClaveUnidadMonetaria() != null ){
				   // The stored currency code "N$" is written as "MX". Any other code is copied as
				   // stored.
				   if(cuentaVO.getClaveUnidadMonetaria().equals("N$"))
				      sb.append("MX");
				   else
					  sb.append(cuentaVO.getClaveUnidadMonetaria());
			   }	  
			   sb.append("</ClaveUnidadMonetaria>");
			   sb.append("<ValorActivoValuacion>");
			   // Amounts outside 0 to 999999999 leave the element empty rather than writing a
			   // negative or overlong number. For example, a ValorActivo of -5 produces
			   // <ValorActivoValuacion></ValorActivoValuacion>.
			   if ( cuentaVO.getValorActivo() != null && 
				    cuentaVO.getValorActivo() >= 0L && 
				    cuentaVO.getValorActivo() <= 999999999L) 
				   sb.append(cuentaVO.getValorActivo());
			   sb.append("</ValorActivoValuacion>");
			   sb.append("<NumeroPagos>");
			   // Payment counts are limited to four digits (0 to 9999). Larger or negative counts
			   // leave the element empty.
			   if ( cuentaVO.getNumPagos() != null && 
				    cuentaVO.getNumPagos() >= 0L  && 
				    cuentaVO.getNumPagos() <= 9999L) 
				       sb.append(cuentaVO.getNumPagos());
			   sb.append("</NumeroPagos>");
			   sb.append("<FrecuenciaPagos>");
			   if ( cuentaVO.getFrecPagos() != null ) 
				   sb.append(cuentaVO.getFrecPagos().toString());
			   sb.append("</FrecuenciaPagos>");
			   sb.append("<MontoPagar>");
			   if ( cuentaVO.getMontoPagar() != null && 
				    cuentaVO.getMontoPagar() >= 0L && 
				    cuentaVO.getMontoPagar() <= 999999999L) 
				   sb.append(cuentaVO.getMontoPagar());
			   sb.append("</MontoPagar>");
			   sb.append("<FechaAperturaCuenta>");
			   if ( cuentaVO.getFechaApertura() != null ){
				   aux = Util.sConvierteFecha(cuentaVO.getFechaApertura());
				   sb.append(aux);
			   }	   
			   sb.append("</FechaAperturaCuenta>");
			   sb.append("<FechaUltimoPago>");
			   if ( cuentaVO.getFechaUltimoPago() != null ){
				   aux = Util.sConvierteFecha(cuentaVO.getFechaUltimoPago());
				   sb.append(aux);
			   }	   
			   sb.append("</FechaUltimoPago>");
			   sb.append("<FechaUltimaCompra>");
			   if ( cuentaVO.getFechaUltimaCompra() != null ){
				   aux = Util.sConvierteFecha(cuentaVO.getFechaUltimaCompra());
				   sb.append(aux);
			   }	   
			   sb.append("</FechaUltimaCompra>");
			   sb.append("<FechaCierreCuenta>");
			   if ( cuentaVO.getFechaCierreCta() != null ){
				   aux = Util.sConvierteFecha(cuentaVO.getFechaCierreCta());
				   sb.append(aux);
			   }	   
			   sb.append("</FechaCierreCuenta>");
			   sb.append("<FechaReporte>");
			   if ( cuentaVO.getFechaRep() != null ){
			       aux = Util.sConvierteFecha(cuentaVO.getFechaRep());
			       sb.append(aux);
			   }	   
			   sb.append("</FechaReporte>");
			   sb.append("<UltimaFechaSaldoCero>");
			   if ( cuentaVO.getFechaUltCeros() != null ){
			       aux = Util.sConvierteFecha(cuentaVO.getFechaUltCeros());
			       sb.append(aux);
			   }	   
			   sb.append("</UltimaFechaSaldoCero>");
			   sb.append("<Garantia>");
			   if ( cuentaVO.getGarantia() != null ) 
				   sb.append(cuentaVO.getGarantia());
			   sb.append("</Garantia>");
			   sb.append("<CreditoMaximo>");
			   if ( cuentaVO.getCreditoMaximo() != null && 
				    cuentaVO.getCreditoMaximo() >= 0L && 
				    cuentaVO.getCreditoMaximo() <= 999999999L) 
				   sb.append(cuentaVO.getCreditoMaximo());
			   sb.append("</CreditoMaximo>");
			   sb.append("<SaldoActual>");
			   if ( cuentaVO.getSaldoActual() != null && 
				    cuentaVO.getSaldoActual() >= 0L && 
				    cuentaVO.getSaldoActual() <= 999999999L) 
				   sb.append(cuentaVO.getSaldoActual());
			   sb.append("</SaldoActual>");
			   sb.append("<LimiteCredito>");
			   if ( cuentaVO.getLimiteCredito() != null && 
				    cuentaVO.getLimiteCredito() >= 0L  && 
				    cuentaVO.getLimiteCredito() <= 999999999L)
				   sb.append(cuentaVO.getLimiteCredito());
			   sb.append("</LimiteCredito>");
			   sb.append("<SaldoVencido>");
			   if ( cuentaVO.getSaldoVencido() != null && 
				    cuentaVO.getSaldoVencido() >= 0L && 
				    cuentaVO.getSaldoVencido() <= 999999999L)
				   sb.append(cuentaVO.getSaldoVencido());
			   sb.append("</SaldoVencido>");
			   sb.append("<NumeroPagosVencidos>");
			   // A null count is written as "0", while a value out of range leaves the element
			   // empty. For example, null gives <NumeroPagosVencidos>0</NumeroPagosVencidos>, and
			   // 12000 gives <NumeroPagosVencidos></NumeroPagosVencidos>.
			   if ( cuentaVO.getNumPagosVencidos() != null ){
			         if(cuentaVO.getNumPagosVencidos() >= 0L  && 
			            cuentaVO.getNumPagosVencidos() <= 9999L)
			                 sb.append(cuentaVO.getNumPagosVencidos());
			   }
			   else
			         sb.append("0");
			   sb.append("</NumeroPagosVencidos>");
			   sb.append("<PagoActual>");
			   String sForPago = null;
			   if ( cuentaVO.getFormaPagos() != null ){
				   // Product types 9, 24 and 26 need the payment code normalised and mapped. All
				   // other types write the stored code unchanged.
				   if ( tipoProd != 9 && tipoProd != 24 && tipoProd != 26 )
			 		   sb.append(cuentaVO.getFormaPagos());
				   else{
						 sForPago = cuentaVO.getFormaPagos();
						 // trim is used only for these comparisons. A value that matches neither
						 // case is passed to the mapper untrimmed. For example, "V" becomes "01"
						 // before mapping, and "--" becomes "UR".
						 if (sForPago.trim().equals("V"))
						     sForPago = "01";
						 else if (sForPago.trim().equals("--"))
						       sForPago = "UR";
						  sForPago = mapper.mapper("FrmPago", sForPago, false);
						  // A mapped result of "V" gets a leading space, so it is written as " V",
						  // the same as each history character in formateaHistoricoPago.
						  if (sForPago.equals("V"))
						        sForPago = " V";
						  sb.append(sForPago);
						  sForPago = null;   
				   }
			   }	   
			   sb.append("</PagoActual>");
			   sb.append("<HistoricoPagos>");
			   if (cuentaVO.getFormaPagoHist() != null){
			      // The raw history is written unless the product type is 9 or 24 and the account
			      // origin is "0". Only that combination sends the history through
			      // formateaHistoricoPago.
			      if ( tipoProd != 9 && tipoProd != 24 || !cuentaVO.getCveOrigen().equals("0")){
				    sb.append(cuentaVO.getFormaPagoHist());
			      }	    
				   else{
					    sb.append(this.formateaHistoricoPago(
							      cuentaVO.getFormaPagoHist()));
			      }
			   }
			   sb.append("</HistoricoPagos>");
			   sb.append("<FechaRecienteHistoricoPagos>");
			   if(cuentaVO.getFechaRecHistPago() != null){
				   aux = Util.sConvierteFecha(cuentaVO.getFechaRecHistPago());
			       sb.append(aux);
			   }	   
			   sb.append("</FechaRecienteHistoricoPagos>");
			   sb.append("<FechaAntiguaHistoricoPagos>");
			   if(cuentaVO.getFechaAntiguaHistPago() != null){
				   aux = Util.sConvierteFecha(cuentaVO.getFechaAntiguaHistPago());
			       sb.append(aux);
			   }	   
			   sb.append("</FechaAntiguaHistoricoPagos>");
			   sb.append("<ClavePrevencion>");
			   if(cuentaVO.getCveobservacion() != null){
			      sb.append(cuentaVO.getCveobservacion().toString());
			   }
			   sb.append("</ClavePrevencion>");
			   sb.append("<TotalPagosReportados>");
			   // The total of reported payments is limited to three digits (0 to 999). Anything
			   // else leaves the element empty.
			   if(cuentaVO.getTotalPagoRep() != null && 
				  cuentaVO.getTotalPagoRep() >= 0L && 
				  cuentaVO.getTotalPagoRep() <= 999L)
			      sb.append(cuentaVO.getTotalPagoRep());
			   sb.append("</TotalPagosReportados>");
			   sb.append("<PeorAtraso>");
			   sb.append(cuentaVO.getPeorAtraso());
			   sb.append("</PeorAtraso>");
			   sb.append("<FechaPeorAtraso>");
			   if(cuentaVO.getFechaPeorAtraso() != null){
				   aux = Util.sConvierteFecha(cuentaVO.getFechaPeorAtraso());
			       sb.append(aux);
			   }	   
			   sb.append("</FechaPeorAtraso>");
			   sb.append("<SaldoVencidoPeorAtraso>");
			   // Same convention as NumeroPagosVencidos: a null amount is written as "0", and an
			   // amount outside 0 to 999999999 leaves the element empty.
			   if ( cuentaVO.getSaldoVencPeorAtraso() != null ){ 
			        if ( cuentaVO.getSaldoVencPeorAtraso() >= 0L && 
					 cuentaVO.getSaldoVencPeorAtraso() <= 999999999L)
				     sb.append(cuentaVO.getSaldoVencPeorAtraso());
			   }
			   else
			       sb.append("0");
			   sb.append("</SaldoVencidoPeorAtraso>");
		}catch(Exception e){
			// Any exception, including a null CuentaVO, discards the partly built account. The
			// caller receives an empty buffer, so the account is left out of the report instead of
			// emitting unbalanced tags.
			logger.error(new StringBuilder(String.valueOf(new Date().toString()))
					.append("ConvertidorFormatos::xmlCuenta::e::").append(
							e.toString()).toString());
			return new StringBuffer();
		}

		// The closing tag is appended only after the try block succeeds. The failure path above
		// returns before reaching it.
		sb.append("</Cuenta>");

		return sb;

	}

	/**
	 * Formatea el historico de pagos, mapeando cada caracter
	 * 
	 * @param histPago
	 *            historico de pagos
	 * @return String con el hist_pagos formateado
	 */
	public String formateaHistoricoPago(String histPago) {
		String lsHist = "";
		String aux = "";
		String aux2 = "";
		try {
			// Each character of the trimmed history is mapped on its own through the "HistPago"
			// table and the results are joined in order. A null history throws here; the exception
			// is caught and the method returns "".
			histPago = histPago.trim();
			for (int i = 0; i < histPago.length(); i++) {
				aux = "";
				aux = histPago.substring(i, i + 1);
				aux2 = mapper.mapper("HistPago", aux, false);
				// A mapped "V" becomes " V", so the output can be longer than the input. For
				// example, if "1V" maps to "1" and "V", the result is "1 V".
				if (aux2.equals("V"))
				 aux2 = " V";
				lsHist = lsHist + aux2;
			}
		} catch (Exception e) {
			logger.error(new StringBuilder(String.valueOf(new Date().toString()))
					.append("ConvertidorFormatos::formateaHistoricoPago::e::").append(
							e.toString()).toString());
		}
		return lsHist; 
	}
	
	/**
	 * Genera el xml para la seccion de consultas efectuadas
	 * 
	 * @param encabezadoVO
	 *            objeto con los datos del sujeto buscado
	 * @param consultaEfectuadaVO
	 *            objeto con los datos de la consulta efectuada
	 * @param bAplicaId
	 *            bandera si se incluyen IdDomicilio y Servicios
	 * @param iNpersDomfolHit
	 *            IdDomicilio a usar cuando la consulta no trae uno
	 * @return xml de consulta efectuada
	 */
	private StringBuffer xmlCEfectuada(EncabezadoVO encabezadoVO,
			ConsultaEfectuadaVO consultaEfectuadaVO, boolean bAplicaId,
			int iNpersDomfolHit) throws Exception {

		StringBuffer sb = new StringBuffer();

		try {

			// Queries without a registration date produce no output at all. The method then
			// returns an empty buffer and the caller adds nothing for that query.
			if (consultaEfectuadaVO.getFechaRegistro() != null) {
				sb.append("<ConsultaEfectuada>");
				sb.append("<FechaConsulta>");
				sb.append(Util.sConvierteFecha(consultaEfectuadaVO
						.getFechaRegistro()));
				sb.append("</FechaConsulta>");
				sb.append("<ClaveOtorgante>");
				// ClaveOtorgante is always written empty for queries, whatever the
				// ConsultaEfectuadaVO contains.
				sb.append("</ClaveOtorgante>");
				sb.append("<NombreOtorgante>");
				if (consultaEfectuadaVO.getNombreOtorgante() != null)
					sb.append(escapaXml(consultaEfectuadaVO.getNombreOtorgante()));
				sb.append("</NombreOtorgante>");
				// The address and telephone elements are optional. They are left out entirely,
				// instead of written empty, when the value is null.
				if (consultaEfectuadaVO.getDireccionOtorgante() != null) {
					sb.append("<DireccionOtorgante>");
					sb.append(escapaXml(consultaEfectuadaVO.getDireccionOtorgante()));
					sb.append("</DireccionOtorgante>");
				}
				if (consultaEfectuadaVO.getNumTelOtorgante() != null) {
					sb.append("<TelefonoOtorgante>");
					sb.append(escapaXml(consultaEfectuadaVO.getNumTelOtorgante()));
					sb.append("</TelefonoOtorgante>");
				}
				sb.append("<TipoCredito>");
				if (consultaEfectuadaVO.getCveContrato() != null)
					sb.append(consultaEfectuadaVO.getCveContrato().toString());
				sb.append("</TipoCredito>");
				sb.append("<ClaveUnidadMonetaria>");
				if ( consultaEfectuadaVO.getClaveUnidadMonetaria() != null ){
					   if(consultaEfectuadaVO.getClaveUnidadMonetaria().equals("N$"))
					      sb.append("MX");
					   else
						  sb.append(consultaEfectuadaVO.getClaveUnidadMonetaria());
				}
				sb.append("</ClaveUnidadMonetaria>");
				sb.append("<ImporteCredito>");
				// The credit amount is text here. It is written only when it has at most nine
				// characters, and anything longer leaves the element empty.
				if (consultaEfectuadaVO.getImporteContrato() != null
						&& consultaEfectuadaVO.getImporteContrato().length() <= 9)
					sb.append(consultaEfectuadaVO.getImporteContrato());
				sb.append("</ImporteCredito>");
				sb.append("<TipoResponsabilidad>");
				if (consultaEfectuadaVO.getCveTipoResp() != null)
					sb.append(consultaEfectuadaVO.getCveTipoResp().toString());
				sb.append("</TipoResponsabilidad>");
				// IdDomicilio and Servicios are added only when the caller sets bAplicaId. Null
				// identifiers are treated as empty strings, so the equals checks below cannot
				// fail.
				if (bAplicaId) {
					String idmov = consultaEfectuadaVO.getsIdMov() == null ? ""
							: consultaEfectuadaVO.getsIdMov();
					String folio = consultaEfectuadaVO.getsFolio() == null ? ""
							: consultaEfectuadaVO.getsFolio();
					String tipoNeg = consultaEfectuadaVO.getsCveTipoNegocio() == null ? ""
							: consultaEfectuadaVO.getsCveTipoNegocio();							
					sb.append("<IdDomicilio>");
					// When the query carries no movement id, the caller-supplied iNpersDomfolHit
					// is written as IdDomicilio.
					if (idmov.equals("")) {
						sb.append(iNpersDomfolHit);
					} else {
						sb.append(idmov);
					}
					sb.append("</IdDomicilio>");
					if (tipoNeg.equals("")) {
						sb.append("<Servicios>0</Servicios>");
					} else {
						// Servicios is 1 only for business-type codes 1042, 1044, 1060, 1061 and
						// 1062 after trimming. Every other code, and a missing one, gives 0.
						if (tipoNeg.trim().equals("1042")
								|| tipoNeg.trim().equals("1044")
								|| tipoNeg.trim().equals("1060")
								|| tipoNeg.trim().equals("1061")
								|| tipoNeg.trim().equals("1062")) {
							sb.append("<Servicios>1</Servicios>");
						} else {
							sb.append("<Servicios>0</Servicios>");
						}
					}
				}
				sb.append("</ConsultaEfectuada>");
			}
		} catch (Exception e) {
			logger
					.error(new StringBuilder(String.valueOf(new Date()
							.toString())).append(
							"ConvertidorFormatos::xmlCEfectuada::e::").append(
							e.toString()).toString());
			// The error is logged and then rethrown, so a failing query interrupts the caller
			// instead of being skipped silently.
			throw e;
		}
		return sb;
	}
	

	/**
	 * Genera el xml para la seccion de Declaraciones del consumidor
	 * 
	 * @param resumenVO
	 *            objeto con el resumen de los creditos
	 * @return xml de Declaraciones del consumidor
	 */
	private StringBuffer xmlDeclaracionesConsumidor(ResumenVO resumenVO) {

		StringBuffer sb = new StringBuffer();
		sb.append("<DeclaracionesConsumidor>");
		try {
			// Only the declaration text goes inside the element, escaped. A null declaration still
			// produces the empty pair <DeclaracionesConsumidor></DeclaracionesConsumidor>.
			if (resumenVO.getDeclaracion() != null) {
				sb.append(escapaXml(resumenVO.getDeclaracion()));
			}
		} catch (Exception e) {
			logger.error(new StringBuilder(String.valueOf(new Date().toString()))
					.append("ConvertidorFormatos::xmlDeclaracionesConsumidor::e::").append(
							e.toString()).toString());
			// An exception, such as a null ResumenVO, returns an empty buffer, so the section is
			// left out instead of being half written.
			return new StringBuffer();
		}
		sb.append("</DeclaracionesConsumidor>");
		return sb;
	}

	/**
	 * Genera el xml de Score
	 * 
	 * @param resumenVO
	 *            objeto con los datos del score
	 * @param iTipoProd
	 *            tipo de producto
	 * @return xml del Score
	 */
	private StringBuffer xmlScore(ResumenVO resumenVO, int iTipoProd) throws Exception {
		StringBuffer sb = new StringBuffer();
		
		try{

		sb.append("<Score>");
		if (resumenVO.getNombreScore() != null) {
			sb.append("<NombreScore>");
			sb.append(escapaXml(resumenVO.getNombreScore()));
			sb.append("</NombreScore>");
		}
		// A product type of 0 leaves out the Codigo element. Any other value is written as given.
		if (iTipoProd != 0) {
			sb.append("<Codigo>");
			sb.append(iTipoProd);
			sb.append("</Codigo>");
		}
		if (resumenVO.getValorScore() != null) {
			sb.append("<Valor>");
			// For the "EXTENDED" score, a value of "250" is written as 0. The reason codes below
			// are replaced in step: Razon1 becomes "C6" and Razon2 to Razon4 become a single
			// space.
			if (resumenVO.getNombreScore().equals("EXTENDED")) {
				if (resumenVO.getValorScore().equals("250")) {
					sb.append("0");
				} else {
					sb.append(resumenVO.getValorScore());
				}
			} else
				sb.append(resumenVO.getValorScore());
			sb.append("</Valor>");
		}
		if (resumenVO.getCodigoRazon1() != null) {
			sb.append("<Razon1>");
			if (resumenVO.getNombreScore().equals("EXTENDED")) {
				if (resumenVO.getValorScore().equals("250")) {
					sb.append("C6");
				} else {
					sb.append(resumenVO.getCodigoRazon1());
				}
			} else
				sb.append(resumenVO.getCodigoRazon1());
			sb.append("</Razon1>");
		}
		if (resumenVO.getCodigoRazon2() != null) {
			sb.append("<Razon2>");
			if (resumenVO.getNombreScore().equals("EXTENDED")) {
				if (resumenVO.getValorScore().equals("250")) {
					sb.append(" ");
				} else {
					sb.append(resumenVO.getCodigoRazon2());
				}
			} else
				sb.append(resumenVO.getCodigoRazon2());
			sb.append("</Razon2>");
		}
		if (resumenVO.getCodigoRazon3() != null) {
			sb.append("<Razon3>");
			if (resumenVO.getNombreScore().equals("EXTENDED")) {
				if (resumenVO.getValorScore().equals("250")) {
					sb.append(" ");
				} else {
					sb.append(resumenVO.getCodigoRazon3());
				}
			} else
				sb.append(resumenVO.getCodigoRazon3());
			sb.append("</Razon3>");
		}
		if (resumenVO.getCodigoRazon4() != null) {
			sb.append("<Razon4>");
			if (resumenVO.getNombreScore().equals("EXTENDED")) {
				if (resumenVO.getValorScore().equals("250")) {
					sb.append(" ");
				} else {
					sb.append(resumenVO.getCodigoRazon4());
				}
			} else
				sb.append(resumenVO.getCodigoRazon4());
			sb.append("</Razon4>");
		}
		if (resumenVO.getCodigoError() != null) {
			sb.append("<Error>");
			// Error code "03", after trimming, is written as the text "Score No Disponible". Any
			// other code is escaped and written as stored.
			if (resumenVO.getCodigoError().trim().equals("03"))
				sb.append("Score No Disponible");
			else
				sb.append(escapaXml(resumenVO.getCodigoError()));
			sb.append("</Error>");
		}
		
		// Indicators are added only for a usable score: a value is present and is not "-001",
		// there is no error code, and the indicator array is non-empty with a first description.
		// For example, a value of "-001" skips the Indicadores block.
		if ( resumenVO.getValorScore() != null && 
			!resumenVO.getValorScore().trim().equals("-001") &&
			 resumenVO.getCodigoError() == null &&
			 resumenVO.getDescIndicador().length != 0 &&
			 resumenVO.getDescIndicador(0) != null){
			sb.append("<Indicadores>");
			sb.append(xmlScoreIndicadores(resumenVO));
			sb.append("</Indicadores>");
		}
		
		sb.append("</Score>");
	   }catch(Exception e){
	      logger.error(new StringBuilder(String.valueOf(new Date().toString()))
					.append("ConvertidorFormatos::xmlScore::e::").append(
							e.toString()).toString());
			throw e;
	    }
		return sb;
		
	}
	
	/**
	 * Genera el xml de LaeScore
	 * 
	 * @param laeTC
	 *            objeto con los datos del LaeScore
	 * @return xml del LaeScore
	 */
	private StringBuffer xmlLaeTC(LaeTcVO laeTC) throws Exception {
		StringBuffer sb = new StringBuffer();
		
		try{

		sb.append("<LaeScore>");
		// Each LaeScore field is written only when it is zero or positive. A negative value leaves
		// out its element while keeping the others.
		if (laeTC.getNumero() >= 0) {
			sb.append("<Numero>");
			sb.append(laeTC.getNumero());
			sb.append("</Numero>");
		}
		if (laeTC.getScore() >= 0) {
			sb.append("<Valor>");
			sb.append(laeTC.getScore());
			sb.append("</Valor>");
		}
		if (laeTC.getMinimo() >= 0) {
			sb.append("<Minimo>");
			sb.append(laeTC.getMinimo());
			sb.append("</Minimo>");
		}
		if (laeTC.getMaximo() >= 0) {
			sb.append("<Maximo>");
			sb.append(laeTC.getMaximo());
			sb.append("</Maximo>");
		}

		sb.append("</LaeScore>");
	   }catch(Exception e){
	      // The error is logged under the xmlScore tag and rethrown to the caller.
	      logger.error(new StringBuilder(String.valueOf(new Date().toString()))
					.append("ConvertidorFormatos::xmlScore::e::").append(
							e.toString()).toString());
			throw e;
	    }
		return sb;
		
	}
	
	/**
	 * Genera el xml de los Indicadores del score
	 * 
	 * @param resumenVO
	 *            objeto con los datos del score
	 * @return xml de los Indicadores
	 */
	private StringBuffer xmlScoreIndicadores(ResumenVO resumenVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		
		try{
		// One Indicador is written per entry of the description array, using the same index for
		// the value. A null description or value leaves out only that child, so an entry with both
		// null gives an empty <Indicador></Indicador>.
		for (int i = 0; i < resumenVO.getDescIndicador().length; i++) {
			sb.append("<Indicador>");
			if (resumenVO.getDescIndicador(i) != null) {
				sb.append("<Descripcion>");
				sb.append(escapaXml(resumenVO.getDescIndicador(i)));
				sb.append("</Descripcion>");
			}
			if (resumenVO.getValorIndicador(i) != null) {
				sb.append("<Valor>");
				sb.append(escapaXml(resumenVO.getValorIndicador(i)));
				sb.append("</Valor>");
			}
			sb.append("</Indicador>");
		}
	   }catch(Exception e){
	      logger.error(new StringBuilder(String.valueOf(new Date().toString()))
					.append("ConvertidorFormatos::xmlScoreIndicadores::e::").append(
							e.toString()).toString());
			throw e;
	    }
		return sb;
	}


}
