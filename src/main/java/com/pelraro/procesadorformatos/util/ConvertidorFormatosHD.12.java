package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds the XML fragments for credit accounts, inquiries made, consumer
 * declarations and score data, using the mapper, the logger and the product
 * type held by the class.
 */
public class ConvertidorFormatosHD {

	/** Mapeador para transformar cadenas con formatos determinados */
	private Mapeador mapper;

	/** Objeto para loguear eventos*/
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/** Tipo de producto*/
	private int tipoProd = 0;

	private StringBuffer xmlCuenta(CuentaVO cuentaVO) {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {
			sb.append("<Cuenta>");
			sb.append("<FechaActualizacion>");
			if (cuentaVO.getFechaActualizacion() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaActualizacion());
				sb.append(aux);
			}
			sb.append("</FechaActualizacion>");
			// Si tiene registros impugnados!
			sb.append("<RegistroImpugnado>");
			// Appended as is, without a null check or escaping, unlike the surrounding text
			// fields.
			sb.append(cuentaVO.getRegImpugnado());
			sb.append("</RegistroImpugnado>");
			sb.append("<ClaveOtorgante>");
			 // Only products 2 and 21 fill this element: the grantor key, when present, is written
			 // escaped, and the fixed code is appended when the grantor name is exactly "SIC", so
			 // both can appear together; every other product leaves it empty.
			 if(tipoProd == Integer.parseInt("2") ||
			     tipoProd == Integer.parseInt("21"))
			{
				if(cuentaVO.getClaveOtorgante() != null )
					 sb.append(escapaXml(cuentaVO.getClaveOtorgante()));

				if("SIC".equals(cuentaVO.getNombreOtorgante()))
					 sb.append("000316");
			}
			sb.append("</ClaveOtorgante>");
			sb.append("<NombreOtorgante>");
			if (cuentaVO.getNombreOtorgante() != null) {
				sb.append(escapaXml(cuentaVO.getNombreOtorgante()));
			}
			sb.append("</NombreOtorgante>");
			sb.append("<CuentaActual>");
			if (cuentaVO.getNoCuenta() != null) {
				sb.append(escapaXml(cuentaVO.getNoCuenta()));
			}
			sb.append("</CuentaActual>");
			sb.append("<TipoResponsabilidad>");
			if (cuentaVO.getCveTipoResp() != null) {
				sb.append(cuentaVO.getCveTipoResp().toString());
			}
			sb.append("</TipoResponsabilidad>");
			sb.append("<TipoCuenta>");
			if (cuentaVO.getTipoCta() != null) {
				sb.append(cuentaVO.getTipoCta().toString());
			}
			sb.append("</TipoCuenta>");
			sb.append("<TipoCredito>");
			sb.append("CO");
			sb.append("</TipoCredito>");
			sb.append("<ClaveUnidadMonetaria>");
			if (cuentaVO.getClaveUnidadMonetaria() != null) {
				sb.append(escapaXml(cuentaVO.getClaveUnidadMonetaria()));
			}
			sb.append("</ClaveUnidadMonetaria>");
			sb.append("<ValorActivoValuacion>");
			// Amounts outside 0 to 999999999 (nine digits) leave the element empty rather than
			// failing, so -5 or 1000000000 both give an empty ValorActivoValuacion; the same rule
			// applies to the other amount fields below.
			if (cuentaVO.getValorActivo() != null && cuentaVO.getValorActivo() >= 0 && cuentaVO.getValorActivo() <= 999999999) {
				sb.append(cuentaVO.getValorActivo());
			}
			sb.append("</ValorActivoValuacion>");
			sb.append("<NumeroPagos>");
			// Payment counts are limited to four digits, 0 to 9999, and anything else leaves the
			// element empty.
			if (cuentaVO.getNumPagos() != null && cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999) {
				sb.append(cuentaVO.getNumPagos());
			}
			sb.append("</NumeroPagos>");
			sb.append("<FrecuenciaPagos>");
			if (cuentaVO.getFrecPagos() != null) {
				sb.append(cuentaVO.getFrecPagos().toString());
			}
			sb.append("</FrecuenciaPagos>");
			sb.append("<MontoPagar>");
			if (cuentaVO.getMontoPagar() != null && cuentaVO.getMontoPagar() >= 0 && cuentaVO.getMontoPagar() <= 999999999) {
				sb.append(cuentaVO.getMontoPagar());
			}
			sb.append("</MontoPagar>");
			sb.append("<FechaAperturaCuenta>");
			if (cuentaVO.getFechaApertura() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaApertura());
				sb.append(aux);
			}
			sb.append("</FechaAperturaCuenta>");
			sb.append("<FechaUltimoPago>");
			if (cuentaVO.getFechaUltimoPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltimoPago());
				System.err.println(aux.length() + " , " + aux);
				sb.append(aux);
			}
			sb.append("</FechaUltimoPago>");
			sb.append("<FechaUltimaCompra>");
			if (cuentaVO.getFechaUltimaCompra() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltimaCompra());
				sb.append(aux);
			}
			sb.append("</FechaUltimaCompra>");
			sb.append("<FechaCierreCuenta>");
			if (cuentaVO.getFechaCierreCta() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaCierreCta());
				sb.append(aux);
			}
			sb.append("</FechaCierreCuenta>");
			sb.append("<FechaReporte>");
			if (cuentaVO.getFechaRep() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaRep());
				sb.append(aux);
			}
			sb.append("</FechaReporte>");
			sb.append("<UltimaFechaSaldoCero>");
			if (cuentaVO.getFechaUltCeros() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltCeros());
				sb.append(aux);
			}
			sb.append("</UltimaFechaSaldoCero>");
			sb.append("<Garantia>");
			if (cuentaVO.getGarantia() != null) {
				sb.append(escapaXml(cuentaVO.getGarantia()));
			}
			sb.append("</Garantia>");
			sb.append("<CreditoMaximo>");
			if (cuentaVO.getCreditoMaximo() != null && cuentaVO.getCreditoMaximo() >= 0 && cuentaVO.getCreditoMaximo() <= 999999999) {
				sb.append(cuentaVO.getCreditoMaximo());
			}
			sb.append("</CreditoMaximo>");
			sb.append("<SaldoActual>");
			if (cuentaVO.getSaldoActual() != null && cuentaVO.getSaldoActual() >= 0 && cuentaVO.getSaldoActual() <= 999999999) {
				sb.append(cuentaVO.getSaldoActual());
			}
			sb.append("</SaldoActual>");
			sb.append("<LimiteCredito>");
			if (cuentaVO.getLimiteCredito() != null && cuentaVO.getLimiteCredito() >= 0 && cuentaVO.getLimiteCredito() <= 999999999) {
				sb.append(cuentaVO.getLimiteCredito());
			}
			sb.append("</LimiteCredito>");
			sb.append("<SaldoVencido>");
			if (cuentaVO.getSaldoVencido() != null && cuentaVO.getSaldoVencido() >= 0 && cuentaVO.getSaldoVencido() <= 999999999) {
				sb.append(cuentaVO.getSaldoVencido());
			}
			sb.append("</SaldoVencido>");
			sb.append("<NumeroPagosVencidos>");
			if (cuentaVO.getNumPagosVencidos() != null && cuentaVO.getNumPagosVencidos() >= 0 && cuentaVO.getNumPagosVencidos() <= 9999) {
				sb.append(cuentaVO.getNumPagosVencidos());
			}
			sb.append("</NumeroPagosVencidos>");
			sb.append("<PagoActual>");
			if (cuentaVO.getFormaPagos() != null) {
				// Product 9 translates the payment code through the "FrmPago" table; other
				// products write the raw value escaped.
				if (tipoProd == 9) {
					sb.append(mapper.mapper("FrmPago", cuentaVO.getFormaPagos(), false));
				} else {
					sb.append(escapaXml(cuentaVO.getFormaPagos()));
				}
			}
			sb.append("</PagoActual>");
			sb.append("<HistoricoPagos>");
			if (cuentaVO.getFormaPagoHist() != null) {
				// Product 9 translates the history one character at a time; other products write
				// it escaped as received.
				if (tipoProd == 9) {
					sb.append(formateaHistoricoPago(cuentaVO.getFormaPagoHist()));
				} else {
					sb.append(escapaXml(cuentaVO.getFormaPagoHist()));
				}
			}
			sb.append("</HistoricoPagos>");
			sb.append("<FechaRecienteHistoricoPagos>");
			if (cuentaVO.getFechaRecHistPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaRecHistPago());
				sb.append(aux);
			}
			sb.append("</FechaRecienteHistoricoPagos>");
			sb.append("<FechaAntiguaHistoricoPagos>");
			if (cuentaVO.getFechaAntiguaHistPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaAntiguaHistPago());
				sb.append(aux);
			}
			sb.append("</FechaAntiguaHistoricoPagos>");
			sb.append("<ClavePrevencion>");
			if (cuentaVO.getCveobservacion() != null) {
				sb.append(cuentaVO.getCveobservacion().toString());
			}
			sb.append("</ClavePrevencion>");
			sb.append("<TotalPagosReportados>");
			// This count is limited to three digits, 0 to 999.
			if (cuentaVO.getTotalPagoRep() != null && cuentaVO.getTotalPagoRep() >= 0 && cuentaVO.getTotalPagoRep() <= 999) {
				sb.append(cuentaVO.getTotalPagoRep());
			}
			sb.append("</TotalPagosReportados>");
			sb.append("<PeorAtraso>");
			// Appended as is, without a null check or escaping.
			sb.append(cuentaVO.getPeorAtraso());
			sb.append("</PeorAtraso>");
			sb.append("<FechaPeorAtraso>");
			if (cuentaVO.getFechaPeorAtraso() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaPeorAtraso());
				sb.append(aux);
			}
			sb.append("</FechaPeorAtraso>");
			sb.append("<SaldoVencidoPeorAtraso>");
			if (cuentaVO.getSaldoVencPeorAtraso() != null && cuentaVO.getSaldoVencPeorAtraso() >= 0 && cuentaVO.getSaldoVencPeorAtraso() <= 999999999) {
				sb.append(cuentaVO.getSaldoVencPeorAtraso());
			}
			sb.append("</SaldoVencidoPeorAtraso>");
			sb.append("<OrigenCuenta>");
			// The origin depends only on whether the account carries a grantor key, "CDC" when it
			// does and "SIC" when it does not, whatever the product type.
			if (cuentaVO.getClaveOtorgante() != null) 	sb.append("CDC");
			else 										sb.append("SIC");
			sb.append("</OrigenCuenta>");
			
			
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlCuenta::e::" + e.toString());
			return new StringBuffer();
		}
		sb.append("</Cuenta>");
		return sb;
	}

	/**
	 * Replaces the five XML special characters, so "A&B" becomes "A&amp;B". String.valueOf turns
	 * null into the text "null", which is why callers check for null first.
	 */
	private static String escapaXml(Object valor) {
		String texto = String.valueOf(valor);
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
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

	/**
	 * Trims the history, then maps each character on its own through the "HistPago" table and
	 * joins the results in order. On any exception it logs and returns what it built so far; null
	 * input ends up as "".
	 */
	public String formateaHistoricoPago(String histPago) {
		String lsHist = "";
		String aux = "";
		String aux2 = "";
		try {
			histPago = histPago.trim();
			for (int i = 0; i < histPago.length(); i++) {
				aux = "";
				aux = histPago.substring(i, i + 1);
				aux2 = mapper.mapper("HistPago", aux, false);
				lsHist = lsHist + aux2;
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::formateaHistoricoPago::e::" + e.toString());
		}
		return lsHist;
	}

	private StringBuffer xmlCEfectuada(EncabezadoVO encabezadoVO,ConsultaEfectuadaVO consultaEfectuadaVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		try {
			// Without a registration date no ConsultaEfectuada element is written at all and the
			// result is empty.
			if (consultaEfectuadaVO.getFechaRegistro() != null) {
				sb.append("<ConsultaEfectuada>");
				sb.append("<FechaConsulta>");
				sb.append(Util.sConvierteFecha(consultaEfectuadaVO .getFechaRegistro()));
				sb.append("</FechaConsulta>");
				sb.append("<ClaveOtorgante>");

				// ClaveOtorgante is always written empty for inquiries.
				sb.append("</ClaveOtorgante>");				
				sb.append("<NombreOtorgante>");
				if (consultaEfectuadaVO.getNombreOtorgante() != null) {
					sb.append(escapaXml(consultaEfectuadaVO.getNombreOtorgante()));
				}
				sb.append("</NombreOtorgante>");
				// Address and phone are left out entirely when null, while the other elements are
				// written empty.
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
				if (consultaEfectuadaVO.getCveContrato() != null) {
					sb.append(consultaEfectuadaVO.getCveContrato().toString());
				}
				sb.append("</TipoCredito>");
				sb.append("<ClaveUnidadMonetaria>");

				if (consultaEfectuadaVO.getClaveUnidadMonetaria() != null) {
					sb.append(escapaXml(consultaEfectuadaVO.getClaveUnidadMonetaria()));
				}
				sb.append("</ClaveUnidadMonetaria>");
				sb.append("<ImporteCredito>");
				// An amount longer than nine characters leaves ImporteCredito empty.
				if (consultaEfectuadaVO.getImporteContrato() != null
						&& consultaEfectuadaVO.getImporteContrato().length() <= 9) {
					sb.append(escapaXml(consultaEfectuadaVO.getImporteContrato()));
				}
				sb.append("</ImporteCredito>");
				sb.append("<TipoResponsabilidad>");

				if (consultaEfectuadaVO.getCveTipoResp() != null) {
					sb.append(consultaEfectuadaVO.getCveTipoResp().toString());
				}
				sb.append("</TipoResponsabilidad>");
				sb.append("</ConsultaEfectuada>");
			}

		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlCEfectuada::e::" + e.toString());
			throw e;
		}
		return sb;
	}

	private StringBuffer xmlDeclaracionesConsumidor(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		// The opening tag comes before the try block, so a failure has to return a fresh empty
		// buffer instead of this one.
		sb.append("<DeclaracionesConsumidor>");
		try {
			if (resumenVO.getDeclaracion() != null) {
				sb.append(escapaXml(resumenVO.getDeclaracion()));
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlDeclaracionesConsumidor::e::" + e.toString());
			return new StringBuffer();
		}
		sb.append("</DeclaracionesConsumidor>");
		return sb;
	}

	/**
	 * Codigo comes from the iTipoProd parameter, not the tipoProd field, and is left out when it
	 * is 0.
	 */
	private StringBuffer xmlScore(ResumenVO resumenVO, int iTipoProd) throws Exception {
		StringBuffer sb = new StringBuffer();
		try {
			sb.append("<Score>");
			if (resumenVO.getNombreScore() != null) {
				sb.append("<Nombre>");
				sb.append(escapaXml(resumenVO.getNombreScore()));
				sb.append("</Nombre>");
			}
			
			if (iTipoProd != 0)
			{
				sb.append("<Codigo>");
				sb.append(iTipoProd);
				sb.append("</Codigo>");				
			}
			
			if (resumenVO.getValorScore() != null) {
				sb.append("<Valor>");
				sb.append(escapaXml(resumenVO.getValorScore()));
				sb.append("</Valor>");
			}
			if (resumenVO.getCodigoRazon1() != null) {
				sb.append("<Razon1>");
				sb.append(escapaXml(resumenVO.getCodigoRazon1()));
				sb.append("</Razon1>");
			}
			if (resumenVO.getCodigoRazon2() != null) {
				sb.append("<Razon2>");
				sb.append(escapaXml(resumenVO.getCodigoRazon2()));
				sb.append("</Razon2>");
			}
			if (resumenVO.getCodigoRazon3() != null) {
				sb.append("<Razon3>");
				sb.append(escapaXml(resumenVO.getCodigoRazon3()));
				sb.append("</Razon3>");
			}
			if (resumenVO.getCodigoError() != null) {
				sb.append("<Error>");
				// Error code "03", after trimming, is written as a fixed message; any other code
				// is written escaped.
				if (resumenVO.getCodigoError().trim().equals("03")) {
					sb.append("Score No Disponible");
				} else {
					sb.append(escapaXml(resumenVO.getCodigoError()));
				}
				sb.append("</Error>");
			}
			// Indicators are written only for a usable score: a value is present, it is not
			// "-001", there is no error code, and the indicator list is not empty and its first
			// entry is not null.
			if (resumenVO.getValorScore() != null
					&& !resumenVO.getValorScore().trim().equals("-001")
					&& resumenVO.getCodigoError() == null
					&& resumenVO.getDescIndicador().length != 0
					&& resumenVO.getDescIndicador(0) != null) {
				sb.append("<Indicadores>");
				sb.append(xmlScoreIndicadores(resumenVO));
				sb.append("</Indicadores>");
			}
			sb.append("</Score>");
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlScore::e::" + e.toString());
			throw e;
		}
		return sb;
	}

	/**
	 * Writes one Indicador per slot of the description array, including an empty one when both the
	 * description and the value for that index are null.
	 */
	private StringBuffer xmlScoreIndicadores(ResumenVO resumenVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		try {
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
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlScoreIndicadores::e::" + e.toString());
			throw e;
		}
		return sb;
	}
}
