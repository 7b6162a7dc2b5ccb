/*
 * Turns request and inquiry value objects into XML text fragments for the Nombre, Domicilio and
 * ConsultaEfectuada sections. Each public builder appends element tags in a fixed order to a fresh
 * StringBuffer and fills them from getters. Free text goes through escapaXml, and coded values are
 * translated through the shared mapper using named tables. The builders share no state besides the
 * mapper and never call one another, so a caller can build and join the fragments in any order.
 * Absent optional values still produce an empty element, so the tag layout stays fixed.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;

public class ConvertidorFormatos {

	/**
	 * Shared translator for coded values, looked up by table name ("Nac", "TRes", "EdoCivil",
	 * "Edo", "TDom", "TAsent", "TCont", "TResp"); every call here passes true as the third
	 * argument.
	 */
	private Mapeador mapper;

	/**
	 * Builds the &lt;Nombre&gt; XML fragment from the request data.
	 */
	public StringBuffer respuestaNombreXMLbc(SolicitudVO solicitudVO) {
		StringBuffer sb = new StringBuffer();
		String aux = "";
		// Any exception stops building at that point, prints its stack trace, and the buffer is
		// returned as far as it got, so the open tags are left unclosed.
		try {
			// Sección del nombre
			sb.append("<Nombre>");
			sb.append("<ApellidoPaterno>");
			// Only the paternal surname is trimmed and has no null check; a null here throws and
			// the catch leaves just "<Nombre><ApellidoPaterno>".
			sb.append(escapaXml(solicitudVO.getApellPaterno().trim()));
			sb.append("</ApellidoPaterno>");
			sb.append("<ApellidoMaterno>");
			// No null check, and escapaXml goes through String.valueOf, so a null maternal surname
			// is written as the text "null"; the same holds for PrimerNombre.
			sb.append(escapaXml(solicitudVO.getApellMaterno()));
			sb.append("</ApellidoMaterno>");
			sb.append("<ApellidoAdicional>");
			if (solicitudVO.getApellAdicional() != null) {
				sb.append(escapaXml(solicitudVO.getApellAdicional()));
			}
			sb.append("</ApellidoAdicional>");
			sb.append("<PrimerNombre>");
			sb.append(escapaXml(solicitudVO.getPrimerNombre()));
			sb.append("</PrimerNombre>");
			sb.append("<SegundoNombre>");
			if (solicitudVO.getSegundoNombre() != null) {
				sb.append(escapaXml(solicitudVO.getSegundoNombre()));
			}
			sb.append("</SegundoNombre>");
			sb.append("<FechaNacimiento>");
			aux = "";
			if (solicitudVO.getFechaNac() != null) {
				aux = this.formatoFecha(solicitudVO.getFechaNac()).toString();
			}
			sb.append(aux);
			sb.append("</FechaNacimiento>");
			sb.append("<RFC>");
			if (solicitudVO.getRfc() != null) {
				sb.append(escapaXml(solicitudVO.getRfc()));
			}
			sb.append("</RFC>");
			sb.append("<Prefijo>");
			if (solicitudVO.getPrefijo() != null) {
				sb.append(escapaXml(solicitudVO.getPrefijo()));
			}
			sb.append("</Prefijo>");
			sb.append("<Sufijo>");
			if (solicitudVO.getSufijo() != null) {
				sb.append(escapaXml(solicitudVO.getSufijo()));
			}
			sb.append("</Sufijo>");
			sb.append("<Nacionalidad>");
			// Blank or whitespace-only nationality leaves the element empty without consulting the
			// mapper; a null mapping result also leaves it empty.
			if (solicitudVO.getNac() != null
					&& !solicitudVO.getNac().trim().equals("")) {
				aux = "";
				aux = mapper.mapper("Nac", solicitudVO.getNac(), true);
				if (aux != null) {
					sb.append(escapaXml(aux));
				}
			}
			sb.append("</Nacionalidad>");
			sb.append("<Residencia>");
			// The mapped residence value is not written to the output
			mapper.mapper("TRes", solicitudVO.getCveRes() + "",true);
			sb.append("</Residencia>");
			sb.append("<NumeroLicenciaConducir>");
			if (solicitudVO.getNumeroLicencia() != null) {
				sb.append(escapaXml(solicitudVO.getNumeroLicencia().toString()));
			}
			sb.append("</NumeroLicenciaConducir>");
			sb.append("<EstadoCivil>");
			// The codes "ND" and "N", compared after trimming, mean no marital status is written;
			// any other code goes through the "EdoCivil" table.
			if (solicitudVO.getEdoCivil() != null &&
					!solicitudVO.getEdoCivil().trim().equals("ND") &&
					!solicitudVO.getEdoCivil().trim().equals("N"))
				sb.append(escapaXml(mapper.mapper("EdoCivil",
						solicitudVO.getEdoCivil().toString(), true)));
			sb.append("</EstadoCivil>");
			sb.append("<Sexo>");
			// Same "ND"/"N" exclusion as the marital status, but the sex code is written as given,
			// not mapped.
			if (solicitudVO.getSexo() != null
					&& !solicitudVO.getSexo().trim().equals("ND") &&
					!solicitudVO.getSexo().trim().equals("N"))
				sb.append(escapaXml(solicitudVO.getSexo().toString()));
			sb.append("</Sexo>");
			sb.append("<NumeroCedulaProfesional>");
			if (solicitudVO.getNumCedula() != null) {
				sb.append(escapaXml(solicitudVO.getNumCedula()));
			}
			sb.append("</NumeroCedulaProfesional>");
			sb.append("<NumeroRegistroElectoral>");
			if (solicitudVO.getCveIfe() != null) {
				sb.append(escapaXml(solicitudVO.getCveIfe()));
			}
			sb.append("</NumeroRegistroElectoral>");
			sb.append("<ClaveImpuestosOtroPais>");
			if (solicitudVO.getClaveImpuesto() != null) {
				sb.append(escapaXml(solicitudVO.getClaveImpuesto()));
			}
			sb.append("</ClaveImpuestosOtroPais>");
			sb.append("<ClaveOtroPais>");
			if (solicitudVO.getOtroPais() != null) {
				sb.append(escapaXml(solicitudVO.getOtroPais()));
			}
			sb.append("</ClaveOtroPais>");
			sb.append("<NumeroDependientes>");
			// Only a single digit passes the pattern: a count of 3 gives "3", which goes to
			// colocaDos, while 12 fails the match and writes "00". Zero or a negative count leaves
			// the element empty.
			if (solicitudVO.getNumDependientes() > 0) {
				aux = solicitudVO.getNumDependientes() + "";
				if (aux != null) {
					if (aux.matches("[0-9]")) {
						sb.append(this.colocaDos(Integer.parseInt(aux)));
					} else {
						sb.append("00");
					}
				}
			}
			sb.append("</NumeroDependientes>");
			sb.append("<EdadesDependientes>");
			// aux still holds the last value assigned above: the dependent count when it was
			// positive, otherwise an earlier value such as the mapped nationality or the birth
			// date text.
			if (solicitudVO.getEdadDependientes() != null && aux.length() > 0) {
				sb.append(escapaXml(solicitudVO.getEdadDependientes()));
			}
			sb.append("</EdadesDependientes>");
			sb.append("<FechaRecepcionInformacionDependientes>");
			if (solicitudVO.getFechaRecepcionDatosDep() != null) {
				aux = this.formatoFecha(
						solicitudVO.getFechaRecepcionDatosDep()).toString();
				sb.append(aux);
			}
			sb.append("</FechaRecepcionInformacionDependientes>");
			sb.append("<FechaDefuncion>");
			if (solicitudVO.getFechaDefuncion() != null) {
				aux = "";
				aux = this.formatoFecha(solicitudVO.getFechaDefuncion())
						.toString();
				sb.append(aux);
			}
			sb.append("</FechaDefuncion>");
			sb.append("</Nombre>");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb;
	}

	/**
	 * Builds the &lt;Domicilio&gt; XML fragment; returns an empty buffer when
	 * the request has no address.
	 */
	public StringBuffer respuestaDomicilioXMLbc(SolicitudVO solicitudVO) {
		StringBuffer sb = new StringBuffer();
		String aux = "";
		boolean apl = true;
		try {
			// A null address suppresses the whole fragment, so the method returns an empty buffer
			// rather than an empty Domicilio element.
			if (solicitudVO.getDireccion() == null) {
				apl = false;
			}

			if (apl) {
				sb.append("<Domicilio>");
				sb.append("<Direccion1>");
				// Addresses longer than 40 characters, or empty ones, leave Direccion1 empty
				// instead of being cut down; Direccion2 is always empty.
				if (solicitudVO.getDireccion().length() > 0
						&& solicitudVO.getDireccion().length() <= 40) {
					sb.append(escapaXml(solicitudVO.getDireccion()));
				}

				sb.append("</Direccion1>");
				sb.append("<Direccion2>");
				sb.append("</Direccion2>");
				sb.append("<ColoniaPoblacion>");
				if (solicitudVO.getColonia() != null) {
					sb.append(escapaXml(solicitudVO.getColonia()));
				}
				sb.append("</ColoniaPoblacion>");
				sb.append("<DelegacionMunicipio>");
				if (solicitudVO.getDelegMunic() != null) {
					sb.append(escapaXml(solicitudVO.getDelegMunic()));
				}
				sb.append("</DelegacionMunicipio>");
				sb.append("<Ciudad>");
				if (solicitudVO.getCiudad() != null) {
					sb.append(escapaXml(solicitudVO.getCiudad()));
				}
				sb.append("</Ciudad>");
				sb.append("<Estado>");
				if (solicitudVO.getEstado() != null) {
					// The state code is translated through the "Edo" table before being written.
					aux = mapper.mapper("Edo",
							solicitudVO.getEstado(), true).toString();
					if (aux != null) {
						sb.append(escapaXml(aux));
					}
				}
				sb.append("</Estado>");
				sb.append("<CP>");
				if (solicitudVO.getCodigo() != null) {
					sb.append(escapaXml(solicitudVO.getCodigo()));
				}
				sb.append("</CP>");
				sb.append("<FechaResidencia>");
				if (solicitudVO.getFechaResidencia() != null) {
					aux = this.formatoFecha(solicitudVO.getFechaResidencia())
							.toString();
					sb.append(aux);
				}
				sb.append("</FechaResidencia>");
				sb.append("<NumeroTelefono>");
				if (solicitudVO.getNumTelefono() != null) {
					sb.append(escapaXml(solicitudVO.getNumTelefono()));
				}
				sb.append("</NumeroTelefono>");
				sb.append("<Extension>");
				if (solicitudVO.getNumExtension() != null) {
					sb.append(escapaXml(solicitudVO.getNumExtension()));
				}
				sb.append("</Extension>");
				sb.append("<Fax>");
				if (solicitudVO.getNumFax() != null) {
					sb.append(escapaXml(solicitudVO.getNumFax()));
				}
				sb.append("</Fax>");
				sb.append("<TipoDomicilio>");
				// A mapped housing type is written only when it is exactly one character; a longer
				// result writes "H", a null mapping writes nothing, and a missing type writes "H".
				if (solicitudVO.getTipoDomicilio() != null) {
					aux = mapper.mapper("TDom", solicitudVO
							.getTipoDomicilio().toString(), true);
					if (aux != null) {
						if (aux.length() == 1) {
							sb.append(escapaXml(aux));
						} else {
							sb.append("H");
						}
					}
				} else {
					sb.append("H");
				}
				sb.append("</TipoDomicilio>");
				sb.append("<IndicadorEspecialDomicilio>");
				// Unlike TipoDomicilio, every fallback here writes "K": a missing indicator, a
				// null mapping, or a mapped value that isn't exactly one character.
				if (solicitudVO.getIndicadorDomicilio() != null) {
					aux = mapper.mapper("TAsent", solicitudVO
							.getIndicadorDomicilio().toString(), true);
					if (aux != null) {
						if (aux.length() == 1) {
							sb.append(escapaXml(aux));
						} else {
							sb.append("K");
						}
					} else {
						sb.append("K");
					}
				} else {
					sb.append("K");
				}
				sb.append("</IndicadorEspecialDomicilio>");
				sb.append("<FechaReporteDireccion>");
				if (solicitudVO.getFechaReporteDomicilio() != null) {
					aux = this.formatoFecha(
							solicitudVO.getFechaReporteDomicilio()).toString();
					sb.append(aux);
				}
				sb.append("</FechaReporteDireccion>");
				sb.append("</Domicilio>");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb;
	}

	/**
	 * Builds the &lt;ConsultaEfectuada&gt; XML fragment from an inquiry record.
	 */
	public StringBuffer respuestaConsultaXMLbc(ConsultaEfectuadaVO consultaEfectuadaVO) {
		StringBuffer sb = new StringBuffer();
		String aux = "";
		try {

			sb.append("<ConsultaEfectuada>");
			sb.append("<FechaConsulta>");
			// The inquiry date has no null check; a failure in formatoFecha is caught and ends the
			// fragment after "<FechaConsulta>".
			aux = this.formatoFecha(consultaEfectuadaVO.getFechaRegistro())
					.toString();
			if (aux != null) {
				sb.append(aux);
			}
			sb.append("</FechaConsulta>");
			// IdentificacionBuro and ClaveOtorgante are always filled with fixed zero strings, not
			// taken from the record.
			sb.append("<IdentificacionBuro>0000");
			sb.append("</IdentificacionBuro>");

			sb.append("<ClaveOtorgante>0000000000");
			sb.append("</ClaveOtorgante>");
			sb.append("<NombreOtorgante>");
			if (consultaEfectuadaVO.getNombreOtorgante() != null) {
				// Lender names are cut to their first 16 characters: a 20-character name keeps
				// characters 0 to 15. An empty name writes nothing.
				if (consultaEfectuadaVO.getNombreOtorgante().length() > 0
						&& consultaEfectuadaVO.getNombreOtorgante().length() <= 16) {
					sb.append(escapaXml(consultaEfectuadaVO.getNombreOtorgante()));
				} else {
					if (consultaEfectuadaVO.getNombreOtorgante().length() > 16) {
						sb.append(escapaXml(consultaEfectuadaVO.getNombreOtorgante()
								.substring(0, 16)));
					}
				}
			}

			sb.append("</NombreOtorgante>");
			sb.append("<TelefonoOtorgante>");
			if (consultaEfectuadaVO.getNumTelOtorgante() != null) {
				sb.append(escapaXml(consultaEfectuadaVO.getNumTelOtorgante()));
			}
			sb.append("</TelefonoOtorgante>");
			sb.append("<TipoContrato>");
			String temporal = "";

			if (consultaEfectuadaVO.getCveContrato() != null) {

				temporal = mapper.mapper("TCont",
						consultaEfectuadaVO.getCveContrato(), true);
				// A mapping result of "null" in any letter case is treated as missing and leaves
				// the element empty.
				if (temporal != null && !temporal.toUpperCase().equals("NULL"))
					sb.append(escapaXml(temporal));
			}
			sb.append("</TipoContrato>");

			sb.append("<ClaveUnidadMonetaria>");
			if (consultaEfectuadaVO.getClaveUnidadMonetaria() != null) {
				// The currency key is translated through the "Nac" table, the same one used for
				// nationality.
				sb.append(escapaXml(mapper.mapper("Nac",
						consultaEfectuadaVO.getClaveUnidadMonetaria(), true)));
			}
			sb.append("</ClaveUnidadMonetaria>");

			sb.append("<ImporteContrato>");
			if (consultaEfectuadaVO.getImporteContrato() != null) {
				sb.append(escapaXml(consultaEfectuadaVO.getImporteContrato()));
			}

			sb.append("</ImporteContrato>");

			sb.append("<IndicadorTipoResponsabilidad>");
			if (consultaEfectuadaVO.getCveTipoResp() != null) {
				aux = mapper.mapper("TResp", consultaEfectuadaVO
						.getCveTipoResp().toString(), true);
				sb.append(escapaXml(aux));
			}

			sb.append("</IndicadorTipoResponsabilidad>");
			sb.append("<ConsumidorNuevo>");
			if (consultaEfectuadaVO.getConsNuevo() != null) {
				sb.append(escapaXml(consultaEfectuadaVO.getConsNuevo()));
			}
			sb.append("</ConsumidorNuevo>");
			// ResultadoFinal is always a fixed run of zeros.
			sb.append("<ResultadoFinal>0000000000000000000000000");
			sb.append("</ResultadoFinal>");
			sb.append("<IdentificadorOrigenConsulta>");
			// The origin key follows a fixed run of zeros; with no key the suffix is "1".
			sb.append("000000000000000000000000"
					+ (consultaEfectuadaVO.getCveOrigen() == null ? "1"
							: escapaXml(consultaEfectuadaVO.getCveOrigen())));
			sb.append("</IdentificadorOrigenConsulta>");

			sb.append("</ConsultaEfectuada>");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb;
	}

	/**
	 * Replaces the five XML special characters with entity references and copies every other
	 * character unchanged; for example, a&b<c becomes a&amp;b&lt;c. String.valueOf turns null into
	 * the text "null", so a null argument never throws here.
	 */
	private static String escapaXml(Object valor) {
		String texto = String.valueOf(valor);
		// Sized to the input length, the buffer grows only when an entity replaces a character.
		StringBuilder out = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

}
