/*
 * Turns header, applicant, account, summary and query value objects into two outbound texts: a
 * fixed-width request string that starts with "INTL", and an XML response document. Each public
 * builder first passes every value object through preparaObjeto. It then appends segments in a
 * fixed order by calling the arma… or respuesta…XMLbc helpers, and logs any segment that fails so
 * that usually only that segment is dropped. respuestaXMLbc copies its product type and
 * bureau-user flags into instance fields, so they are shared state and hold whatever the most
 * recent call stored. Separate helpers pick the worst digit out of a payment-history string and
 * escape text for XML.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	/**
	 * Consulted with the key "Nac" in armaEncabezadoBuro to translate the country code and the
	 * currency key before they are appended to the header.
	 */
	private Mapeador mapper;

	private static Logger logger = Logger
			.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Overwritten on every respuestaXMLbc call, together with usuarioBuro; both keep their
	 * defaults (0 and false) until the first such call.
	 */
	private int tipoProd = 0;
	private boolean usuarioBuro = false;

	/**
	 * Builds the fixed-width request: header, optional authentication, name, up to four addresses,
	 * up to two jobs, every account, then the closing segment. The preparation loops run before
	 * the try block, so a solicitudVO array shorter than four elements throws out of this method
	 * instead of producing an empty result.
	 */
	public StringBuffer solicitudINTLBuro(EncabezadoVO encabezadoVO,
			SolicitudVO[] solicitudVO, CuentaVO[] cuentaVO, boolean autenticacion,String secuencia) {
		
		StringBuffer sbINTL = new StringBuffer();

		encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO, false);
		// Exactly four applicant slots are prepared, whatever the array length.
		for (int i = 0; i < 4; i++)
			solicitudVO[i] = (SolicitudVO) preparaObjeto(solicitudVO[i], false);
		for (int i = 0; cuentaVO != null && i < cuentaVO.length; i++)
			cuentaVO[i] = (CuentaVO) preparaObjeto(cuentaVO[i], false);

		try {
			// The header and the name use only the first applicant; a failure in either reaches
			// the outer catch and produces an empty buffer.
			sbINTL.append(armaEncabezadoBuro(encabezadoVO, solicitudVO[0],secuencia));
			if (autenticacion)
				sbINTL.append(armaAutenticacion(solicitudVO[0]));
			sbINTL.append(armaNombre(solicitudVO[0]));
			// Se detiene en la primera solicitud nula o sin datos de direccion
			for (int i = 0; i < 4 && solicitudVO[i] != null
					&& solicitudVO[i].getDatosDireccion(); i++) {
				try {
					sbINTL.append(armaDireccion(solicitudVO[i]));
				} catch (Exception e) {
					logger
							.error(new StringBuilder(String
									.valueOf((new Date()).toString())).append(
									"ConvertidorFormatos::solicitudINTL::armaDireccion::e::").append(
									e.toString()).toString());
					// A failure on the first address discards the whole request; a failure on a
					// later address only omits that address and the loop continues.
					if (i == 0)
						return (new StringBuffer());
				}
			}
			// Se detiene en la primera solicitud nula o sin datos de empleo
			for (int i = 0; i < 2 && solicitudVO[i] != null
					&& solicitudVO[i].getDatosEmpleo(); i++) {
				try {
					// Employment uses at most the first two applicants; a failing one is logged
					// and skipped without aborting the request.
					sbINTL.append(armaEmpleo(solicitudVO[i]));
				} catch (Exception e) {
					logger
							.error(new StringBuilder(String
									.valueOf((new Date()).toString())).append(
									"ConvertidorFormatos::solicitudINTL::armaEmpleo::e::").append(
									e.toString()).toString());
				}
			}
			if(cuentaVO !=null )
				for (int i = 0; i < cuentaVO.length; i++)	
					try
					{
						// Each account is built on its own, so one bad account is left out while
						// the others still appear in order.
						sbINTL.append(armaCuentas(cuentaVO[i]));
					} catch (Exception e) {
						logger
								.error(new StringBuilder(String
										.valueOf((new Date()).toString())).append(
										"ConvertidorFormatos::solicitudINTL::armaCuentas::e::").append(
										e.toString()).toString());
					}

			// armaFin receives the text accumulated so far, so it must run after every other
			// segment has been appended.
			sbINTL.append(armaFin(sbINTL));
			sbINTL = new StringBuffer(sbINTL.toString());
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(new StringBuilder(String
					.valueOf((new Date()).toString())).append(
					"ConvertidorFormatos::solicitudINTL::e::").append(e.toString()).toString());
			return (new StringBuffer());
		}
		return sbINTL;
	}

	
	/**
	 * Lays out the header in this order: "INTL", "11", the sequence padded or cut to 25
	 * characters, then the product, country, user, password, query type, currency, amount,
	 * language, output type and fixed filler. Most fields are appended only when they have the
	 * exact expected length and are otherwise left out, so later fields shift left. A null getter
	 * result throws, is logged and is rethrown.
	 */
	private StringBuffer armaEncabezadoBuro(EncabezadoVO encabezadoVO,SolicitudVO solicitudVO,String Secuencia) throws Exception {
		StringBuffer sb = new StringBuffer();
		try
		{

			sb.append("INTL");
			sb.append("11");
			if(Secuencia != null){
				// Example: "ABC" has length 3, so the loop breaks once 3+c reaches 25 after adding
				// 22 spaces, giving 25 characters. "AB  " (length 4, trimmed 2) gets 21 spaces,
				// also 25. A sequence of exactly 25 characters gets none, and a longer one is cut
				// to its first 25. A null sequence appends nothing.
				if(Secuencia.length() < 26){
					sb.append(Secuencia);
					// Rellena con espacios hasta 25 posiciones
					int r = 0; 
					int lenr = Secuencia.trim().length();
					int lenr2 = Secuencia.length();
					int c = 0;
						for(r = lenr; r < 25; r++,c++){
							if((lenr2+c) >= 25)
								break;
							sb.append(" ");
						
						}
				}else{
					sb.append(Secuencia.substring(0,25));
				}
				 
			}
			
			if (encabezadoVO.getTipoProducto().length() == 3)
				sb.append(encabezadoVO.getTipoProducto());
			if ("MX".length() == 2 && "0000".length() == 4)
				sb.append(new StringBuilder(String.valueOf(mapper.mapper("Nac","MX",true))).append("0000").toString());
			// The user key is the one field that keeps its width when invalid: it becomes ten
			// spaces when it is null or not exactly 10 characters long.
			if(encabezadoVO.getClaveUsuario()!=null)
			{
				if (encabezadoVO.getClaveUsuario().length() == 10)
					sb.append(encabezadoVO.getClaveUsuario());
				else
					sb.append("          ");
			}
			else
				sb.append("          ");
			if (encabezadoVO.getContrasenna().length() == 8)
				sb.append(encabezadoVO.getContrasenna());
			if (encabezadoVO.getTipoConsulta().length() == 1)
				sb.append(encabezadoVO.getTipoConsulta());			
			sb.append("UK");
			if (encabezadoVO.getCveUnidadMonetaria().length() == 2)
				sb.append(mapper.mapper("Nac",encabezadoVO.getCveUnidadMonetaria().toString(),true));
			// The amount is left-padded with zeros to nine digits, so "1500" becomes "000001500".
			// A null or empty amount becomes nine zeros, and an amount longer than nine characters
			// appends nothing.
			if ( encabezadoVO.getImporteContrato() != null ){
				if(encabezadoVO.getImporteContrato().length()>0){
					if (encabezadoVO.getImporteContrato().length() >= 1
							&& encabezadoVO.getImporteContrato().length() <= 9) {
						for (int i = encabezadoVO.getImporteContrato().length() ; i < 9  ; i++)
							sb.append("0");
						sb.append(encabezadoVO.getImporteContrato());
					}
				}else{
					sb.append("000000000");
				}
			}else{
				sb.append("000000000");
			}
			if (encabezadoVO.getIdioma().length() == 2)
				sb.append(encabezadoVO.getIdioma());
			if (encabezadoVO.getTipoSalida().length() == 2)
				sb.append(encabezadoVO.getTipoSalida());
			if ( encabezadoVO.getTamañoBloque() != null ){
				if ( encabezadoVO.getTamañoBloque().length() == 1)
					sb.append(" ");
				else
					sb.append(" ");
			}
			else
				sb.append(" ");
			sb.append("    0000000");
			
		}
		catch(Exception e)
		{
			logger.error(new StringBuilder(String.valueOf((new Date()).toString())).append("ConvertidorFormatos::armaEncabezado::e::").append(e.toString()).toString());
			// Rethrown so that solicitudINTLBuro's outer catch turns the failure into an empty
			// request.
			throw e;
		}
		return sb;
	}
	
	/**
	 * Scans the history one character at a time, keeps the highest digit and ignores anything that
	 * is not a digit. It returns that digit as text only when it exceeds 1. Example: "11X23"
	 * yields "3", while "111", null or "" yield "".
	 */
	public String determinaPeorAtraso(String historico)
	{
		String sPeorAtraso = "";
		String valor = "";
		int iPeorAtraso = 0;
		boolean numeric = false;
		
		if ((historico != null && historico.length() > 0)) {
			while (historico.length() > 0) {
				valor = historico.substring(0, 1);

				if(valor.matches("[0-9]")){
					if (Integer.parseInt(valor) > iPeorAtraso) {
						iPeorAtraso = Integer.parseInt(valor);
					}
				}
				historico = historico.substring(1, historico.length());
			}
		}
		
		if (iPeorAtraso > 1) {
			sPeorAtraso = Integer.toString(iPeorAtraso);
		}
		
		return sPeorAtraso;
	}
	
	/**
	 * Uses the same digit scan, but a highest digit from 1 to 7 is returned zero-padded to two
	 * characters. Example: "0023" yields "03". A highest digit of 0, 8 or 9, or a history with no
	 * digits, yields "99".
	 */
	public String determinaPeorAtrasoDosPosiciones(String historico)
	{
		String sPeorAtraso = "";
		String valor = "";
		int iPeorAtraso = 0;
		boolean numeric = false;
		
		if ((historico != null && historico.length() > 0)) {
			while (historico.length() > 0) {
				valor = historico.substring(0, 1);

				if(valor.matches("[0-9]")){
					if (Integer.parseInt(valor) > iPeorAtraso) {
						iPeorAtraso = Integer.parseInt(valor);
					}
				}
				historico = historico.substring(1, historico.length());
			}
		}
		
		if (iPeorAtraso >= 1 && iPeorAtraso <= 7) {			
			sPeorAtraso = (iPeorAtraso <= 7 ? "0" + iPeorAtraso : String.valueOf(iPeorAtraso));
		} else {
			sPeorAtraso = "99";
		}
		
		return sPeorAtraso;
	}
	
	/**
	 * Wraps the folio number and the score XML in a Respuesta element. A null summary produces an
	 * error element instead, and an exception from xmlScore is printed and swallowed, so the
	 * Scores element is still closed.
	 */
	public StringBuffer respuestaScoreFolio(int nconencfolio,ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		try {
			
			sb.append("<Respuesta>");
			
			sb.append("<FolioConsulta>");
			sb.append(nconencfolio);
			sb.append("</FolioConsulta>");
			
			sb.append("<Scores>");
			if(resumenVO != null)
			{
				try
				{
					sb.append(xmlScore(resumenVO,29));
				}catch(Exception e){e.printStackTrace();}
			}
			else
			{
				sb.append("<Error>No existe informacion para generar Score</Error>");
			}
			sb.append("</Scores>");
			
			sb.append("</Respuesta>");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb;
	}
	
	
	/**
	 * Builds the full XML response inside Respuesta/Personas/Persona. If an exception escapes the
	 * per-segment catches, the outer catch returns whatever has been appended so far, without the
	 * closing tags.
	 */
	public StringBuffer respuestaXMLbc(EncabezadoVO encabezadoVO,
			SolicitudVO[] solicitudVO, CuentaVO[] cuentaVO, ResumenVO resumenVO,
			ConsultaEfectuadaVO[] consultaEfectuadaVO, boolean encontrado, int iTipoProd, 
			boolean bUsuarioBuro, boolean fmtReporte, int fmtAutProducto, String cuentasReff) 
	{
		StringBuffer sb = new StringBuffer();
		try {
			
			tipoProd = iTipoProd;
			usuarioBuro = bUsuarioBuro;
			
			encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO, false);
			// As in solicitudINTLBuro, indexes 0 to 3 are prepared unconditionally, so solicitudVO
			// needs at least four elements or the outer catch returns an empty buffer.
			for (int i = 0; i < 4; i++)
				solicitudVO[i] = (SolicitudVO) preparaObjeto(solicitudVO[i],
						false);
			for (int i = 0; cuentaVO != null && i < cuentaVO.length; i++)
				cuentaVO[i] = (CuentaVO) preparaObjeto(cuentaVO[i], false);
			for (int i = 0; consultaEfectuadaVO != null && i < consultaEfectuadaVO.length; i++)
				consultaEfectuadaVO[i] = (ConsultaEfectuadaVO) preparaObjeto(
						consultaEfectuadaVO[i], false);
			resumenVO = (ResumenVO) preparaObjeto(resumenVO, false);
			
			sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
			sb
			.append("<Respuesta xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"RespuestaCC.xsd\">");
			sb.append("<Personas>");
			sb.append("<Persona>");
						
						
			sb.append(respuestaEncabezadoXMLbc(encabezadoVO,
					encontrado));
			sb.append(respuestaNombreXMLbc(solicitudVO[0]));

			// Caps the address loop at four applicants; each failing address is logged and
			// skipped.
			int iDomLen = 0;
			if(solicitudVO.length <= 4)
				iDomLen = solicitudVO.length;
			else
				iDomLen = 4;	
			
			for (int i = 0; i < iDomLen; i++) 
			{
				try
				{
					sb.append(respuestaDomicilioXMLbc(solicitudVO[i]));
				} 
				catch (Exception e) 
				{
					logger.error(new StringBuilder(String
							.valueOf((new Date()).toString())).append(
							"ConvertidorFormatos::respuestaXMLbc::respuestaDomicilioXMLbc::e::").append(
							e.toString()).toString());
					e.printStackTrace();
				}
			}
			
						
			// Employment is emitted for the first two applicants only.
			for (int i = 0; i < 2; i++) 
			{
				try 
				{
					sb.append(respuestaEmpleoXMLbc(solicitudVO[i]));
				} 
				catch (Exception e) 
				{
					logger.error(new StringBuilder(String
							.valueOf((new Date()).toString())).append(
							"ConvertidorFormatos::respuestaXMLbc::respuestaEmpleoXMLbc::e::").append(
							e.toString()).toString());
				}
			}
			if(cuentaVO !=null){
				
				for (int i = 0; i < cuentaVO.length; i++)				
					try
					{						
						sb.append(respuestaCuentaXMLbc(cuentaVO[i],iTipoProd,bUsuarioBuro,cuentasReff));
					} 
					catch (Exception e) 
					{
						logger.error(new StringBuilder(String
								.valueOf((new Date()).toString())).append(
								"ConvertidorFormatos::respuestaXMLbc::respuestaCuentaXMLbc::e::").append(
								e.toString()).toString());
					}
			}							

			
				
				
			if(consultaEfectuadaVO != null){
				for (int k = 0; k < consultaEfectuadaVO.length; k++)
				{
					try 
					{
						sb.append(respuestaConsultaXMLbc(consultaEfectuadaVO[k]));
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
						logger.error(new StringBuilder(String.valueOf((new Date()).toString())).append("ConvertidorFormatos::respuestaXMLbc::respuestaConsultaXMLbc::e::").append(e.toString()).toString());
					}
				}
			}
			
			// The summary segment is added only for these five grantor numbers, and only when the
			// consumer was found.
			if((encabezadoVO.getNumeroOtorgante().equals("000142") 
				|| encabezadoVO.getNumeroOtorgante().equals("000008")
				|| encabezadoVO.getNumeroOtorgante().equals("000270")
				|| encabezadoVO.getNumeroOtorgante().equals("000215")
				|| encabezadoVO.getNumeroOtorgante().equals("000107")) && encontrado)
			{
				try
				{
					sb.append(respuestaResumenXMLbc(resumenVO));			
				} 
				catch(Exception e) 
				{
					e.printStackTrace();
					logger.error(new StringBuilder(String.valueOf((new Date()).toString())).append("ConvertidorFormatos::respuestaXMLbc::respuestaResumenXMLbc::e::").append(e.toString()).toString());
				}
			}
			
			
			// Declarations are emitted only for a found consumer.
			if(encontrado){
				try 
				{
					sb.append(respuestaDeclaracionesXMLbc(resumenVO));
				} 
				catch(Exception e){
					e.printStackTrace();
					logger.error(new StringBuilder(String.valueOf((new Date()).toString())).append("ConvertidorFormatos::respuestaINTL::respuestaDeclaracionesXMLbc::e::").append(e.toString()).toString());
				}
			}
			
			
			
			// resumenVO is dereferenced here without a null check, so a null summary ends in the
			// outer catch before the report and the closing tags.
			if(resumenVO.getScores() != null && resumenVO.getScores().length > 0){
				for (int k = 0; k < resumenVO.getScores().length; k++) {
					try 
					{
						sb.append(respuestaScoreXMLbc(resumenVO));
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
						logger.error(new StringBuilder(String.valueOf((new Date()).toString())).append("ConvertidorFormatos::respuestaINTL::respuestaScore::e::").append(e.toString()).toString());
					}
				}
			}
			try 
			{
				// The printed report is appended last, still inside Persona; a failure here is
				// printed and the closing tags are still written.
				sb.append(reporteImpreso(encabezadoVO, solicitudVO[0], solicitudVO, cuentaVO, consultaEfectuadaVO));
			} 
			catch (Exception e){	e.printStackTrace();}

			sb.append("</Persona>");
			sb.append("</Personas>");
			sb.append("</Respuesta>");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return sb;
	}

	/**
	 * Returns a fixed, empty Error element.
	 */
	public StringBuffer respuestaErrorXMLbc(){

		StringBuffer sb = new StringBuffer();
		
		try{
			
			sb.append("<Error>");
			sb.append("</Error>");
			
		} catch (Exception e){
			
			e.printStackTrace();
			
		}
		
		return sb;
		
	}	
	
	/**
	 * Returns fixed, empty elements for the authentication-related error kinds.
	 */
	public StringBuffer respuestaErrorXMLbcAut(){

		StringBuffer sb = new StringBuffer();
		
		try{
			
			sb.append("<SujetoNoAutenticado>");
			sb.append("</SujetoNoAutenticado>");
			sb.append("<ClaveOPasswordErroneo>");
			sb.append("</ClaveOPasswordErroneo>");
			sb.append("<ErrorSistemaBC>");
			sb.append("</ErrorSistemaBC>");
			sb.append("<EtiquetaSegmentoErronea>");
			sb.append("</EtiquetaSegmentoErronea>");
			sb.append("<FaltaCampoRequerido>");
			sb.append("</FaltaCampoRequerido>");
			
		} catch (Exception e){
			
			e.printStackTrace();
			
		}
		
		return sb;
		
	}	
	
	/**
	 * Returns fixed, empty elements for each user or request error kind, in a fixed order.
	 */
	public StringBuffer respuestaErrorXMLbcUser(){

		StringBuffer sb = new StringBuffer();
		
		try{
				
			sb.append("<NumeroReferenciaOperador>");
			sb.append("</NumeroReferenciaOperador>");
			sb.append("<SolicitudClienteErronea>");
			sb.append("</SolicitudClienteErronea>");
			sb.append("<VersionProporcionadaErronea>");
			sb.append("</VersionProporcionadaErronea>");
			sb.append("<ProductoSolicitadoErroneo>");
			sb.append("</ProductoSolicitadoErroneo>");			
			sb.append("<PasswordOClaveErronea>");
			sb.append("</PasswordOClaveErronea>");
			sb.append("<SegmentoRequeridoNoProporcionado>");
			sb.append("</SegmentoRequeridoNoProporcionado>");
			sb.append("<UltimaInformacionValidaCliente>");
			sb.append("</UltimaInformacionValidaCliente>");
			sb.append("<UltimaInformacionValidaCliente>");
			sb.append("</UltimaInformacionValidaCliente>");									
			sb.append("<ValorErroneoCampoRelacionado>");
			sb.append("</ValorErroneoCampoRelacionado>");
			sb.append("<ErrorSistemaBuroCredito>");
			sb.append("</ErrorSistemaBuroCredito>");
			sb.append("<EtiquetaSegmentoErronea>");
			sb.append("</EtiquetaSegmentoErronea>");																						
			sb.append("<OrdenErroneoSegmento>");
			sb.append("</OrdenErroneoSegmento>");
			sb.append("<NumeroErroneoSegmentos>");
			sb.append("</NumeroErroneoSegmentos>");
			sb.append("<FaltaCampoRequerido>");
			sb.append("</FaltaCampoRequerido>");
			
		} catch (Exception e){
			
			e.printStackTrace();
			
		}
		
		return sb;
		
	}		
	
	/**
	 * Delegates to formateaHistoricoPago and returns "" if it throws.
	 */
	public String fmtHP( String hp )
	{
		String ret = "";
		try
		{
			ret = formateaHistoricoPago( hp );
		}catch(Exception e){ e.printStackTrace(); }
		return ret;
	}

	public StringBuffer respuestaDeclaracionesXMLbc(ResumenVO resumenVO){
		StringBuffer sb = new StringBuffer();
		
		try{			
			
			sb.append("<DeclaracionesCliente>");
				sb.append("<DeclaracionConsumidor>");
					// Truncation happens before escaping, so the escaped output can be longer than
					// 2000 characters. A null declaration leaves the DeclaracionConsumidor element
					// empty.
					if ( resumenVO.getDeclaracion() != null ){
						// Se limita la declaracion a 2000 caracteres
						if( resumenVO.getDeclaracion().length() >= 0 && resumenVO.getDeclaracion().length() <= 2000){
							sb.append(escapaXml(resumenVO.getDeclaracion()));
						}else{
							sb.append(escapaXml(resumenVO.getDeclaracion().substring(0,2000)));
						 }
					}
				sb.append("</DeclaracionConsumidor>");
			sb.append("</DeclaracionesCliente>");
			
		} catch (Exception e){
			
			e.printStackTrace();
		}
		
		return sb;	
	}	
	
	/**
	 * The optional fields (the trimmed reference, a user key of exactly 10 characters, the folio)
	 * are written only when present. ClaveRetornoConsumidorPrincipal is "1" when found and "0"
	 * otherwise, and the secondary return key is always "0".
	 */
	public StringBuffer respuestaEncabezadoXMLbc(EncabezadoVO encabezadoVO,boolean encontrado) 
	{
		StringBuffer sb = new StringBuffer();
		try {
			sb.append("<Encabezado>");
			if (encabezadoVO.getNumeroReferencia() != null) {
				sb.append("<NumeroReferenciaOperador>");
				sb.append(escapaXml(encabezadoVO.getNumeroReferencia().trim()));
				sb.append("</NumeroReferenciaOperador>");				
			}

			sb.append("<ClavePais>");
			sb.append("MX");
			sb.append("</ClavePais>");
			sb.append("<IdentificadorBuro>0000</IdentificadorBuro>");
						
			if (encabezadoVO.getClaveUsuario() != null && encabezadoVO.getClaveUsuario().length() == 10) {
				sb.append("<ClaveOtorgante>");
				sb.append(escapaXml(encabezadoVO.getClaveUsuario()));
				sb.append("</ClaveOtorgante>");						
			}

			sb.append("<ClaveRetornoConsumidorPrincipal>");
			if (encontrado) {
				sb.append("1");						
			} else {
				sb.append("0");						
			}
			sb.append("</ClaveRetornoConsumidorPrincipal>");			
			sb.append("<ClaveRetornoConsumidorSecundario>");
			sb.append("0");						
			sb.append("</ClaveRetornoConsumidorSecundario>");
			sb.append("<NumeroControlConsulta>");
			if (encabezadoVO.getConFolio()!=null)
				sb.append(escapaXml(String.valueOf(encabezadoVO.getConFolio())));					
			sb.append("</NumeroControlConsulta>");				
			
			sb.append("</Encabezado>");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sb;
	}

	/**
	 * Replaces the five characters that XML reserves with their entities and copies every other
	 * character unchanged. Example: "A&B<1>" becomes "A&amp;B&lt;1&gt;". The buffer starts at the
	 * input length and grows as entities expand it, and a null value throws.
	 */
	private static String escapaXml(String valor) {
		StringBuffer sb = new StringBuffer(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	

}
